/*
 * Chat message for a room join that stores the room and always reports MessageType.Join.
 */
package unnamed;

import java.math.BigInteger;

import tv.periscope.model.chat.MessageType;

class JoinMessage extends NumericValue {
    public final ChatRoom room;

    JoinMessage(ChatRoom room, long j, BigInteger bigInteger, String str, BigInteger bigInteger2) {
        // Note the reorder: the string and second BigInteger swap places for the parent
        // constructor.
        super(j, bigInteger, bigInteger2, str);
        this.room = room;
    }

    @Override
    public MessageType toChatItem() {
        return MessageType.Join;
    }
}

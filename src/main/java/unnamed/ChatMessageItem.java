/*
 * Chat item backed by a Message: the NumericValue base gets the item timestamp plus the message's
 * end time, total count and target, and the item kind is the message's event type.
 */
package unnamed;

import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;

/**
 * Chat item wrapping a {@link Message}.
 */
public class ChatMessageItem
        extends NumericValue {
    public final Message message;

    ChatMessageItem(final Message message, final long timestamp) {
        super(timestamp, message.getEndTime(), message.getTotalCount(), message.getTarget());
        this.message = message;
    }

    @Override
    public MessageType toChatItem() {
        return this.message.getEventType();
    }
}

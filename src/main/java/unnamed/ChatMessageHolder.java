/*
 * Immutable holder that pairs a chat Message with its sentence item type and an int position.
 */
package unnamed;

import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;

public final class ChatMessageHolder {

    public final Message message;
    public final MessageType.SentenceType itemType;
    public final int position;

    public ChatMessageHolder(Message message, MessageType.SentenceType itemType, int timestampPointer) {
        this.message = message;
        this.itemType = itemType;
        // The constructor parameter timestampPointer is what gets stored in position.
        this.position = timestampPointer;
    }
}

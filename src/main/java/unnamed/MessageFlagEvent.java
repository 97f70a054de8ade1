/*
 * Wraps a chat message event with a flag telling whether it is flagged.
 */
package unnamed;

import tv.periscope.model.chat.Message;

public class MessageFlagEvent extends MessageEvent {
    public final boolean flagged;

    public MessageFlagEvent(Message message, boolean flagged) {
        super(message);
        this.flagged = flagged;
    }
}

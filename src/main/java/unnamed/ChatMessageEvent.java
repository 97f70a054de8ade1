/*
 * Chat event that carries a single Message and passes it unchanged to the ChatEvent base.
 */
package unnamed;

import tv.periscope.model.chat.Message;

public class ChatMessageEvent extends ChatEvent
{
    public ChatMessageEvent(final Message message) {
        super(message);
    }
}

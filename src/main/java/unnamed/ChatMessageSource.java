/*
 * Contract for fetching one page of chat messages by limit and offset.
 */
package unnamed;

import java.util.List;

import tv.periscope.model.chat.Message;

public interface ChatMessageSource {
    List<Message> getMessages(int limit, int offset);
}

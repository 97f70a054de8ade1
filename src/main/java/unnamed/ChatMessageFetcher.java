/*
 * Collects chat messages around one position of an item list, returning them in list order. When
 * the list is not empty, the item at that position is always included without filtering. Up to i2
 * earlier and i2 later neighbours that pass the filters are added around it. The filters reject
 * messages whose non-empty language has reporters, Chat messages whose session is pending or
 * flagged by the blocked-id provider, FirstGiftSent messages it flags, and every other event type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tv.periscope.model.chat.Message;

public class ChatMessageFetcher implements ChatMessageSource {

    private final ItemList2 adapter;
    private final ParticipantManager blockChecker;
    private final ReporterRegistry moderation;
    private final BlockedIdProvider userFilter;

    public ChatMessageFetcher(ItemList2 itemList2, BlockedIdProvider blockedIdProvider, ParticipantManager participantManager, ReporterRegistry reporterRegistry) {
        this.adapter = itemList2;
        this.userFilter = blockedIdProvider;
        this.blockChecker = participantManager;
        this.moderation = reporterRegistry;
    }

    // Adds the message at the given position to the list if it passes the filters.
    private boolean passesFilter(List<Message> list, int i) {
        Message message = this.adapter.getItem(i).message;
        String language = message.getLanguage();
        if (StringUtils2.isNotEmpty(language) && this.moderation.hasReporters(language)) {
            return false;
        }
        // Pending sessions block only Chat events; gift events are checked against the blocked-id
        // provider alone.
        switch (message.getEventType()) {
            case Chat:
                if (this.blockChecker.hasPending(message.getSessionId()) || this.userFilter.b(message.getSessionId(), message.getRoomId())) {
                    return false;
                }
                list.add(message);
                return true;
            case FirstGiftSent:
                if (this.userFilter.b(message.getSessionId(), message.getRoomId())) {
                    return false;
                }
                list.add(message);
                return true;
            default:
                return false;
        }
    }

    /**
     * Scans from the item after start and skips rejected items until end messages are accepted or
     * max is reached, e.g. start 0, end 3 reads indices 1, 2, 3 and goes further only if some were
     * rejected.
     */
    private void collectForward(List<Message> list, int start, int end, int max) {
        int collected = 0;
        for (int i = start + 1; collected < end && i < max; ++i) {
            if (passesFilter(list, i)) ++collected;
        }
    }

    private void collectBackward(List<Message> list, int start, int end) {
        int collected = 0;
        // Reads the end items just before start in ascending order, e.g. start 5, end 3 reads 2,
        // 3, 4; rejected items are not replaced from further back.
        for (int i = Math.max(0, start - end); collected < end && i < start; ++i) {
            if (passesFilter(list, i)) collected++;
        }
    }

    @Override
    public List<Message> getMessages(int position, int i2) {
        List<Message> messages = new ArrayList<>();
        int size = this.adapter.getCount();
        if (size == 0) {
            return messages;
        }
        GuestItem item = this.adapter.getItem(position);
        int i3 = size - 1;
        if (position == 0) {
            messages.add(item.message);
            collectForward(messages, position, Math.min(size, i2), size);
        } else if (position == i3) {
            collectBackward(messages, position, Math.min(size, i2));
            messages.add(item.message);
        } else {
            // For example, size 10, position 7, i2 5 gives a backward limit of min(7,5)=5 and a
            // forward limit of min(3,5)=3.
            collectBackward(messages, position, Math.min(position, i2));
            messages.add(item.message);
            collectForward(messages, position, Math.min(size - position, i2), size);
        }
        return messages;
    }
}

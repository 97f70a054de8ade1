package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Iterator;

/**
 * Tracks the first new item in the first loaded batch and its computed position.
 */
public class FirstItemTracker {

    private final long userId;
    private Listener listener;
    private boolean started;
    private boolean stopped;
    private int position;
    private long targetId;

    public FirstItemTracker(UserIdentifier userIdentifier) {
        userId = userIdentifier.getId();
    }

    private int findPosition(Iterator<TimelineItem2> iterator) {
        return UserListUtils.countMatching(iterator, userId);
    }

    /**
     * Searches for the first item marked as new that follows an eligible item.
     *
     * @param items Items to search through.
     * @return The matching item, null if no such item is found.
     */
    private static TimelineItem2 findTarget(ItemList4<TimelineItem2> items) {
        if (items.isEmpty()) {
            return null;
        }
        TimelineItem2 first = items.get(0);
        if (first == null) {
            return null;
        }

        boolean eligible = isEligible(first);
        for (TimelineItem2 item : items) {
            if (eligible && item.isNew()) {
                return item;
            } else if (isEligible(item)) {
                eligible = true;
            }
        }

        return null;
    }

    /**
     * Eligible means not new and with complete content.
     */
    private static boolean isEligible(TimelineItem2 item) {
        return !item.isNew() && item.getContent().isComplete();
    }

    /**
     * Finds the target item and returns the index.
     *
     * @param items The items to search.
     * @return The index of the item. -1 if not found.
     */
    public int indexOfTarget(ItemList4<TimelineItem2> items) {
        // A null or closed list returns -1 without iterating.
        if (items != null && !items.isClosed()) {
            int i = 0;
            for (TimelineItem2 item : items) {
                // The match is against getItemId, while targetId comes from the content's id.
                if (item.getItemId() == targetId) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    public int getPosition() {
        return position;
    }

    /**
     * A position of 0 means no target was found, so the tracker is never active.
     */
    public boolean isActive() {
        return started && !stopped && position > 0;
    }

    /**
     * @return true if the tracker is active and the target id is the same as the passed in id.
     */
    public boolean isTargetActive(long id) {
        return isActive() && targetId == id;
    }

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        stopped = true;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Processes loaded items. Only the first batch is processed.
     *
     * @param items Loaded items to process this batch.
     */
    public void onItemsLoaded(ItemList4<TimelineItem2> items) {
        // Handles only the first non-empty batch that arrives after a listener is set.
        if (started || stopped || listener == null || items.isEmpty()) {
            return;
        }
        // started is set before the position check, so later batches are ignored even when no
        // target is found.
        started = true;

        if (position > 0) {
            return;
        }

        TimelineItem2 target = findTarget(items);
        if (target != null) {
            targetId = target.getContent().getId();
            Iterator<TimelineItem2> iterator = UserListUtils.findIterator(items, target.getItemId());
            // A null iterator leaves the position at 0, which keeps the tracker inactive.
            position = iterator != null ? findPosition(iterator) : 0;
            if (position > 0) {
                listener.onTargetFound();
            }
        }
    }

    public interface Listener {
        void onTargetFound();
    }
}

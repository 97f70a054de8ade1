/*
 * Scrolls the timeline list to a requested item when that item lies outside the visible range.
 */
package unnamed;

public class TimelineScrollListener implements TimelineItemEvents.Listener
{
    private final ValueHolder<TimelineListHost<TimelineItem>> itemsProvider;
    
    public TimelineScrollListener(final ValueHolder<TimelineListHost<TimelineItem>> itemsProvider) {
        this.itemsProvider = itemsProvider;
    }
    
    @Override
    public void onItemRequested(final TimelineItem timelineItem) {
        final long itemId = timelineItem.itemId;
        // An id of -1 is skipped, and such requests do nothing.
        if (itemId != -1L) {
            final TimelineListHost<TimelineItem> host = this.itemsProvider.get();
            // A linear search by id over all list positions. The first match ends the method
            // whether or not it scrolls.
            for (int i = 0, count = host.getListWrapper().getCount(); i < count; ++i) {
                if (host.getListWrapper().getItemId(i) == itemId) {
                    // Scroll only when the item is not already in the visible range
                    if (i <= host.getListWrapper().getFirstVisiblePosition() || i > host.getListWrapper().getLastVisiblePosition()) {
                        // With the first visible position at 5 and the last at 12, positions 5 and
                        // 13 scroll but 6 through 12 do not. The first visible position itself is
                        // treated as needing a scroll, and the offset is 0.
                        host.scrollToPosition(i, 0);
                        return;
                    }
                    return;
                }
            }
        }
    }
}

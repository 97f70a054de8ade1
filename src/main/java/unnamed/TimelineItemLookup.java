package unnamed;

/**
 * Finds a timeline item again in its list: by its position in the timeline, or by its post's id.
 */
public final class TimelineItemLookup {

    private TimelineItemLookup() {
    }

    /** The index of the first item at the position, or -1 where none is. */
    public static int findIndexByPosition(ItemList4<? extends TimelineItem6> items, long position) {
        for (int i = 0; i < items.getSize(); i++) {
            if (items.get(i).caretPosition == position) {
                return i;
            }
        }
        return -1;
    }

    /** The first post item whose post has the id, or null where none has. */
    public static TimelineItem6 findItemById(ItemList4<? extends TimelineItem6> items, long tweetId) {
        for (TimelineItem6 item : items) {
            if (item instanceof PromotedTweet && ((PromotedTweet) item).getTweet().getTweetId() == tweetId) {
                return item;
            }
        }
        return null;
    }
}

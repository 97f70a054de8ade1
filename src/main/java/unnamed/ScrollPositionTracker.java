package unnamed;

import android.util.SparseIntArray;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Helper class to track scroll position of recyclerview.
 */
public class ScrollPositionTracker {
    private final SparseIntArray positionsByHash = new SparseIntArray();

    /**
     * Internally record position of recyclerview based on provided request arguments and timeline state.
     */
    public void recordPosition(ItemList4<TimelineItemContext> pivot, TimelineRequestArgs mMainRequestArgs, int firstVisibleItemPosition) {
        // A key starts from the request key and folds in each entry id in order, so it names the
        // request plus an exact item prefix. For example, the key after item 2 is
        // combine(combine(combine(hash(req), id0), id1), id2).
        int currentImpressionHash = ObjectUtils.hash(mMainRequestArgs.getRequestKey());
        // Drop the positions stored under the keys of the shorter item prefixes
        for (int i = 0; i <= firstVisibleItemPosition; i++) {
            TimelineItemContext itemContext = pivot.getItem(i);
            // A missing item folds in 0, so the chain still advances one step per position.
            Object currentEntryId = itemContext == null ? Integer.valueOf(0) : itemContext.entry.getEntryId();
            currentImpressionHash = ObjectUtils.combineHash(currentImpressionHash, currentEntryId);
            positionsByHash.delete(currentImpressionHash);
        }
        // now store it, for the key of the items up to the first visible one
        positionsByHash.put(currentImpressionHash, firstVisibleItemPosition);
    }

    /**
     * Find position of recyclerview based on provided request arguments and timeline state. Returns -1 if no known position is found.
     */
    public int findPosition(ItemList4<TimelineItemContext> timelineState, TimelineRequestArgs mMainRequestArgs) {
        int currentImpressionHash = ObjectUtils.hash(mMainRequestArgs.getRequestKey());

        // search forward through ids to find a match, falling back through each generation until we find one
        for (TimelineItemContext itemContext : timelineState) {
            currentImpressionHash = ObjectUtils.combineHash(currentImpressionHash, itemContext.entry.getEntryId());
            int index = positionsByHash.get(currentImpressionHash, -1);
            if (index != -1) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Create scroll listener to be added to timeline recyclerview.
     */
    RecyclerView.OnScrollListener createScrollListener(final TimelineView timeline, final TimelineRequestArgs mMainRequestArgs) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE.
                if (newState != 0) {
                    // only record position after scrolling stops.
                    return;
                }

                // With any other layout manager the cast yields null and nothing is recorded.
                LinearLayoutManager linearLayoutManager = ObjectUtils.castOrDefault(recyclerView.getLayoutManager(), LinearLayoutManager.class, null);
                if (timeline.getTimelineState().isReady() && linearLayoutManager != null) {
                    // record position at this point
                    int firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
                    recordPosition(timeline.getTimelineState().getItems(), mMainRequestArgs, firstVisiblePos);
                }

            }
        };
    }

    /**
     * Use provided timeline and request arguments to see if we have a scroll position for the current state.
     * If found, this will ask the timeline to scroll to that position.
     */
    public void scrollToSavedPosition(TimelineView timeline, TimelineRequestArgs mMainRequestArgs) {
        final int index = findPosition(timeline.getTimelineState().getItems(), mMainRequestArgs);
        // No position is stored for any prefix, so the timeline is left where it is.
        if (index == -1) {
            return;
        }

        timeline.scrollToPosition(index);
    }

}

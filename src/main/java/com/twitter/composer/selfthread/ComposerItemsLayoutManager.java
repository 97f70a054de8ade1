package com.twitter.composer.selfthread;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import unnamed.ObjectUtils;
import unnamed.ScrollDirection;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Limits scrolling in the composer so it can't scroll past where the composer is placed:
 * <ul> 
 * 		<li> If the content can not fill the whole recycler view, prevents scrolling
 * 		<li> If the content does not fill the whole recycler view, scrolls such 
 * 		     that the last item is aligned to the bottom.
 * 		<li> Snaps either the item above the composer or the first composer item to the top
 * 		<li> Snaps to the beginning of the composer when hitting the top.
 * </ul>
 */
public class ComposerItemsLayoutManager extends LinearLayoutManager  {

    /**
     * Emits an update when we hit the top (and on initial subscription)
     */
    private final BehaviorSubject<Boolean> topReachedSubject = BehaviorSubject.createDefault(false);

    /**
     * Emits an update when the recycler view is scrollable, or not (and on initial subscription)
     */
    private final BehaviorSubject<Boolean> scrollableSubject = BehaviorSubject.createDefault(false);

    /**
     * Created on the first S0 call only and kept afterwards, so its scroll listener goes only to
     * the first recycler view passed in.
     */
    private ComposerSnapHelper snapHelper;
    private int composerStartPosition = 0;
    private RecyclerView recyclerView;
    /**
     * Starts at 0, so the first nonzero height measured while a recycler view is attached counts
     * as a change.
     */
    private int lastMeasuredHeight = 0;

    public ComposerItemsLayoutManager(Activity activity) {
        super(activity);
    }

    public int getComposerStartPosition() {
        return composerStartPosition;
    }

    /**
     *
     * @return An observable that emits an update whenever we reach the top edge of the composer, or don't.
     */
    public io.reactivex.Observable<Boolean> getTopReachedChanges() {
        // The scroll listener calls onNext on every scroll state change, so repeated equal values
        // are dropped here.
        return topReachedSubject.distinctUntilChanged();
    }

    /**
     *
     * @return An observable that emits an update if the recycler view can be scrolled, or not.
     */
    public io.reactivex.Observable<Boolean> getScrollableChanges() {
        return scrollableSubject.distinctUntilChanged();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        // Runs after the superclass layout so child positions are current; true lets a missing
        // composer item be pulled back to the top edge.
        adjustBottomSpacing(recycler, state, true);
        // recyclerView is only set in S0 and updateBottomState reads it without a null check, so
        // S0 must have run before any layout.
        updateBottomState(recyclerView.getScrollState());
    }

    /*
     * Snap to the beginning of the composer.
     */
    public void scrollToComposerStart() {
        O2(composerStartPosition, 0);
    }

    public void setComposerStartPosition(int composerStartPosition) {
        this.composerStartPosition = composerStartPosition;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);

        final int newHeight = getRecyclerViewHeight();
        // A detached manager reports height 0 and never records it, so the refresh waits until a
        // recycler view is attached.
        if (newHeight != lastMeasuredHeight && recyclerView != null) {
            lastMeasuredHeight = newHeight;

            // The recycler view's height changed, so refresh it
            recyclerView.invalidateItemDecorations();
        }
    }

    /**
     * @return The measured height of the attached recycler view, or 0 if there is none
     */
    private int getRecyclerViewHeight() {
        return recyclerView != null ? recyclerView.getMeasuredHeight() : 0;
    }

    /**
     * Scrolls back so that if there's not any scrollable content below the first scrollable
     * item, the first item will be visible.
     *
     * @return The number of pixels that were corrected for
     */
    private int adjustBottomSpacing(RecyclerView.Recycler recycler, RecyclerView.State state, boolean isLayout) {
        // Find the top most element in the compose stack
        final View firstComposerItem = findViewByPosition(getComposerStartPosition());

        View lastChild = findViewByPosition(getItemCount() - 1);
        if (lastChild != null) {
            // Figure out where the last item would appear when scrolled to the bottom
            int maxScrollDistance = (lastChild.getTop() + lastChild.getMeasuredHeight()) - getRecyclerViewHeight();
            if (firstComposerItem != null) {
                // Scrolling should stop at the top of the first compose item
                maxScrollDistance = Math.max(firstComposerItem.getTop(), maxScrollDistance);
            }

            // Only a negative distance is corrected; zero or positive leaves the layout alone and
            // returns 0.
            if (maxScrollDistance < 0) {

                int amountToScroll = super.scrollVerticallyBy(maxScrollDistance, recycler, state);
                if (isLayout && firstComposerItem == null && amountToScroll != 0) {
                    // During layout, when the first composer item wasn't laid out before the scroll,
                    // scroll it back up to the top edge if it is now below it.
                    // When !isLayout, then we want to accept the resulting scroll
                    final View composeStart = findViewByPosition(getComposerStartPosition());
                    // If the composer item is still not laid out after the scroll, no compensation
                    // is made.
                    final int compensation = composeStart != null ? composeStart.getTop() : 0;
                    if (compensation > 0) {
                        amountToScroll += super.scrollVerticallyBy(compensation, recycler, state);
                    }
                }

                return amountToScroll;
            }
        }

        return 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        final View firstComposerItem = findViewByPosition(getComposerStartPosition());
        final View lastChild = findViewByPosition(getItemCount() - 1);

        // Figure out where the last item would appear when scrolled to the bottom
        final int maxScrollDistance = lastChild != null
                ? Math.max(0, (lastChild.getTop() + lastChild.getMeasuredHeight()) - getRecyclerViewHeight())
                : dy;

        final int minScrollDistance = firstComposerItem != null ? firstComposerItem.getTop() : 0;

        // Don't allow scroll past the top of the composer, or the bottom of the screen.
        final int cappedDy = Math.min(dy, Math.max(maxScrollDistance, minScrollDistance));
        final int amountScrolled = super.scrollVerticallyBy(cappedDy, recycler, state);
        // The returned total includes the bottom correction, which here is accepted without the
        // layout-time compensation.
        return amountScrolled + adjustBottomSpacing(recycler, state, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        if (snapHelper == null) {
            snapHelper = new ComposerSnapHelper();
            snapHelper.attachToRecyclerView(view);
        }

        // The decoration moves only when the view changes, so repeated S0 calls with the same view
        // don't add it twice.
        if (!ObjectUtils.equals(recyclerView, view)) {
            // Removing the item decoration from the previously attached recycler view.
            if (recyclerView != null) {
                recyclerView.removeItemDecoration(scrollItemDecoration);
            }

            // Swapping references first and then setting up the decoration.
            recyclerView = view;
            // Set after the swap so getRecyclerViewHeight, used by the decoration, reads the new
            // view.
            view.addItemDecoration(scrollItemDecoration);
        }
    }

    /**
     * Snaps either the item above the composer or the first composer item to the top.
     */
    private class ComposerSnapHelper extends SnapHelper {

        private ScrollDirection snapAlignment = ScrollDirection.UNDEFINED;

        @Override
        public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
            // Snapping is vertical only; the x distance is always 0.
            return new int[] {0, layoutManager.getDecoratedTop(targetView)};
        }

        @Override
        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
            // Trying to snap at all is a bit tricky because we need to handle both the case
            // where we should snap the previous item to the top and when we should snap whichever
            // item is the first compose item to the top.

            final View previousItem = layoutManager.findViewByPosition(composerStartPosition - 1);
            // Snapping doesn't make sense when there's nothing above the top of the compose
            // content, or if the content above is completely offscreen.
            if (composerStartPosition == 0 || previousItem == null || isBeyondEnd(previousItem, layoutManager)) {
                return null;
            }

            // Only snap while the bottom of the previous item is inside the visible area.
            final int bottom = layoutManager.getDecoratedBottom(previousItem);
            // The bottom must lie strictly between 0 and the k0 result, otherwise there is no
            // snap.
            if (bottom <= 0 || bottom >= layoutManager.getHeight()) {
                return null;
            }

            // Only snap the previous item to the top when scrolling upwards
            if (ScrollDirection.isReverse(snapAlignment)) {
                return previousItem;
            } else {
                return layoutManager.findViewByPosition(getComposerStartPosition());
            }
        }

        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
            final int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            // A result of -1, or a target below the composer start, is passed on as -1.
            if (position == -1 || position > composerStartPosition) {
                return -1;
            }

            if (ScrollDirection.isReverse(snapAlignment)) {
                return composerStartPosition - 1;
            } else {
                return composerStartPosition;
            }
        }

        private boolean isBeyondEnd(View view, RecyclerView.LayoutManager layoutManager) {
            return layoutManager.getDecoratedMeasuredHeight(view) > layoutManager.getHeight();
        }

        @Override
        public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
            if (recyclerView != null) {
                // The listener is added on every call with a non-null view, before the superclass
                // attach.
                recyclerView.addOnScrollListener(new ScrollListener());
            }
            super.attachToRecyclerView(recyclerView);
        }

        private class ScrollListener extends RecyclerView.OnScrollListener {

            /**
             * Set when a fling goes past the top edge of the composer; the fling is then stopped
             * at the first composer item when it comes back up.
             */
            private boolean pendingSnap = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With the composer at position 0, topReachedSubject is never updated here.
                if (getComposerStartPosition() > 0) {
                    int first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));

                    // When we're flying and we're past the composer's top edge, enable the snap
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING
                            && first > getComposerStartPosition()) {

                        // Armed only while settling with the first visible position past the
                        // composer start; it stays armed until the snap below happens.
                        pendingSnap = true;
                    }

                    // Every state other than this idle case emits false.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && j2() == 0) {
                        topReachedSubject.onNext(true);
                    } else {
                        topReachedSubject.onNext(false);
                    }
                }

                updateBottomState(newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                snapAlignment = ScrollDirection.of(dy < 0);

                // Only acts on upward settling movement while armed.
                if (pendingSnap && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING
                        && dy < 0) {
                    // Once the top most item has moved above the first composer item, stop
                    // scrolling and move to the first composer item.
                    final int first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
                    if (first < getComposerStartPosition()) {
                        // Stop all motion
                        recyclerView.stopScroll();

                        // Look through the child views for the first composer item to find the
                        // distance to it.
                        int distanceToScroll = 0;
                        // If the composer item is not among the children, distanceToScroll stays 0
                        // and the scroll below does nothing.
                        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
                            final View child = recyclerView.getChildAt(i);
                            if (recyclerView.getChildAdapterPosition(child) == getComposerStartPosition()) {
                                distanceToScroll = recyclerView.getLayoutManager().getDecoratedTop(child);
                            }
                        }

                        // Invoke a single scroll to the item.
                        recyclerView.scrollBy(0, distanceToScroll);

                        pendingSnap = false;
                    }
                }

                updateBottomState(recyclerView.getScrollState());
            }
        }
    }

    /**
     * Emits whether the list is scrolled away from its first item.
     */
    private void updateBottomState(int newState) {
        final boolean isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;

        final View first = recyclerView.getChildAt(0);
        final int firstIndex = recyclerView.getChildAdapterPosition(first);
        // True when the first visible position is past 0, or while scrolling with item 0 partly
        // above the top edge.
        if (firstIndex > 0 || (isScrolling && firstIndex == 0 && first.getTop() < 0)) {
            scrollableSubject.onNext(true);
        } else {
            scrollableSubject.onNext(false);
        }
    }

    private final RecyclerView.ItemDecoration scrollItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Every item but the last gets zero offsets.
            outRect.set(0, 0, 0, 0);
            final int adapterPosition = r0(view);
            // Only the last item is padded, and only when there is content above the composer.
            if (adapterPosition == state.getItemCount() - 1
                    && getComposerStartPosition() > 0) {
                // Pad the bottom of the last item by the height of the recycler view
                outRect.bottom = getRecyclerViewHeight();
            }
        }
    };
}

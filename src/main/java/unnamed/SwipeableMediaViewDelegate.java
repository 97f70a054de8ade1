/*
 * Wraps a horizontal RecyclerView of media pages that snaps through the given layout manager and
 * pager helper. It reports page changes as PageEvent.Change values on a PublishSubject, each
 * tagged with whether the move counts as user scrolling. Page changes come either from the scroll
 * listener, which compares the snap position with currentPosition, or from goToPage, which emits
 * directly. Every navigation method works from findSnapPosition. onBind detaches everything the
 * constructor attached.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.card.unified.viewdelegate.swipeablemedia.SwipeableMediaCustomLayoutManager;

import io.reactivex.subjects.PublishSubject;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.subjects.Subject;

public class SwipeableMediaViewDelegate extends TapViewHolder implements AutoPlayable {

    private final RecyclerView recyclerView;
    private final PagerHelper pagerHelper;
    private final Subject<PageEvent.Change> pageSubject;
    private final AtomicBoolean userScrolling;
    private final SpacingDecoration spacing;
    private final SwipeableMediaCustomLayoutManager layoutManager;
    /**
     * The last page recorded, updated by scrollToPage and by the scroll listener; it is the from
     * value of each emitted change.
     */
    private int currentPosition = 0;

    public SwipeableMediaViewDelegate(
            Activity activity,
            LayoutInflater inflater,
            SwipeableMediaCustomLayoutManager customLayoutManager,
            PagerHelper customPagerHelper,
            SpacingDecoration customSpacing
    ) {
        super(inflater, R.layout.z);
        layoutManager = customLayoutManager;
        recyclerView = getHeldView().findViewById(R.id.F);
        recyclerView.setLayoutManager(customLayoutManager);
        pagerHelper = customPagerHelper;
        pagerHelper.attachToRecyclerView(recyclerView);
        spacing = customSpacing;
        recyclerView.addItemDecoration(customSpacing);
        // After any scroll state change, emits a change when the snap position is valid and
        // differs from currentPosition. The event carries the current userScrolling flag, and the
        // flag is reset on idle (state 0) only after the event, so the change emitted as scrolling
        // settles still carries it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == 1) {
                    userScrolling.set(false);
                }

                int page = getVisiblePosition();
                if (page != -1 && page != currentPosition) {
                    pageSubject.onNext(new PageEvent.Change(currentPosition, page, userScrolling.get()));
                    currentPosition = page;
                }

                if (newState == 0) {
                    userScrolling.set(false);
                }
            }
        });
        userScrolling = new AtomicBoolean(false);
        pageSubject = PublishSubject.create();
    }

    private int getVisiblePosition() {
        return getFirstVisiblePosition();
    }

    /**
     * True only when idle and not already on the last item: with 5 items, positions 0 to 3 can
     * advance, while 4 and -1 (no snap position) cannot.
     */
    private boolean canAdvance() {
        int position = getFirstVisiblePosition();
        return isIdle() && position != -1 && position < layoutManager.getItemCount() - 1;
    }

    private int getFirstVisiblePosition() {
        return layoutManager.findSnapPosition();
    }

    public boolean isIdle() {
        return recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
    }

    public io.reactivex.Observable<PageEvent.Change> getPageEvents() {
        return pageSubject.hide();
    }

    public void advance() {
        if (canAdvance()) {
            goToPage(getFirstVisiblePosition() + 1, /* userScrolling */ true);
        }
    }

    /**
     * Jump immediately to the specified position
     *
     * @param position The new position
     * @param isUserScrolling Is the user scrolling through the list?
     */
    public void goToPage(int position, boolean isUserScrolling) {
        // The event is emitted here before the jump. Because scrollToPage then sets
        // currentPosition, any later listener callback sees no difference and does not repeat it.
        userScrolling.set(isUserScrolling);
        pageSubject.onNext(new PageEvent.Change(currentPosition, position, isUserScrolling));
        scrollToPage(position);
    }

    /**
     * Scroll through pages to the specified position
     *
     * @param position The new position
     */
    public void scrollToPage(int position) {
        int offset;
        if (ContextUtils.isRtl(getHeldView().getContext())) {
            // In right-to-left layouts the start offset is subtracted: an end offset of 16 and a
            // start offset of 8 give 8, while left-to-right uses 16.
            offset = spacing.getEndOffset() - spacing.getStartOffset();
        } else {
            offset = spacing.getEndOffset();
        }

        layoutManager.scrollToPositionWithOffset(position, offset);
        // currentPosition is set as soon as the jump is requested, without waiting for a scroll
        // callback.
        currentPosition = position;
    }

    public void setAdapter(MediaAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * No event is emitted here; the scroll listener emits it once the snap position changes,
     * carrying the flag set by smoothScrollToPage.
     */
    public void advanceSmoothly() {
        if (canAdvance()) {
            smoothScrollToPage(getFirstVisiblePosition() + 1, /* userScrolling */ true);
        }
    }

    /**
     * Scroll to the specified position
     *
     * @param position The new position
     * @param isUserScrolling Is the user scrolling through the list?
     */
    public void smoothScrollToPage(int position, boolean isUserScrolling) {
        // currentPosition is left alone; it catches up when the scroll listener sees the new snap
        // position.
        userScrolling.set(isUserScrolling);
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public ItemViewHost getAutoPlayableItem() {
        int position = getFirstVisiblePosition();
        // If no holder is found for the position, the null fails the instanceof check and the
        // result is ItemViewHost.EMPTY.
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(position);

        return vh instanceof AutoPlayable
                ? aqq.c(vh, AutoPlayable.class).getAutoPlayableItem()
                : ItemViewHost.EMPTY;
    }

    @Override
    public io.reactivex.Observable<ConstantFunction> getTapEvents() {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void onBind() {
        // Make sure to drop references to any attached adapters.
        recyclerView.setAdapter(null);
        pagerHelper.attachToRecyclerView(null);
        recyclerView.removeItemDecoration(spacing);
        // Nothing in this class attaches the layout manager, pager helper or spacing again after
        // this, so paging calls on this instance no longer have a layout manager to work with.
        recyclerView.setLayoutManager(null);
    }

    public int getPosition() {
        return currentPosition;
    }
}

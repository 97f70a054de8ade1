/*
 * Variant of ActionSheet whose action list fills the available height and is stacked from the
 * bottom. The parent's paged layout manager is replaced by a plain LinearLayoutManager, and the
 * list divider is hidden. A touch that starts on empty list space, outside every row, and moves
 * little is reported through onEmptySpaceTouched. After construction and after each setActions,
 * the list is scrolled to position 0 once the next layout has finished.
 */
package tv.periscope.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.ActionItem;
import unnamed.ActionItemDecoration;
import unnamed.DimenIds;

public class BroadcastActionSheet extends ActionSheet {

    public interface EmptySpaceTouchListener {
        void onEmptySpaceTouched();
    }

    /**
     * Null until setEmptySpaceTouchListener is called; until then taps on empty space trigger
     * nothing.
     */
    private BroadcastActionSheet.EmptySpaceTouchListener emptySpaceTouchListener;

    public BroadcastActionSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BroadcastActionSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Trick the recyclerView to take all the available height
        ViewGroup.LayoutParams layoutParams = getRecyclerView().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getRecyclerView().setLayoutParams(layoutParams);
        ViewGroup.LayoutParams headerLayoutParams = getHeaderView().getLayoutParams();
        headerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getHeaderView().setLayoutParams(headerLayoutParams);
        // The new manager replaces SheetLayoutManager on the list, so page-based measuring and the
        // scroll gate no longer apply to it. stackFromEnd fills the list from the bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getRecyclerView().getContext());
        linearLayoutManager.setStackFromEnd(true);
        getRecyclerView().setLayoutManager(linearLayoutManager);

        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, which matches the MATCH_PARENT height set above.
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setClickable(true);
        // The handler only observes: it returns false, so the list still processes every event.
        getRecyclerView().setOnTouchListener(new BroadcastActionSheet.EmptySpaceTouchHandler());

        // When findFirstCompletelyVisibleItemPosition() is 0 the parent may intercept touches; otherwise the list keeps them.
        // Returning false leaves the event to the list's own handling.
        getRecyclerView().addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                if (((LinearLayoutManager) view.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent e) {

            }
        });

        ActionItemDecoration dividerDecoration = new ActionItemDecoration(getContext());
        getRecyclerView().addItemDecoration(dividerDecoration);

        scrollToFirstItem();
    }

    /**
     * The one-shot listener removes itself before scrolling, so it acts on the next layout only.
     * requestLayout makes sure that layout pass happens, and position 0 then applies to the items
     * just set.
     */
    private void scrollToFirstItem() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                getRecyclerView().scrollToPosition(0);
            }
        });
        requestLayout();
    }

    /**
     * Hides the list divider. This runs from the parent's initViews, before this constructor's
     * body.
     */
    @Override
    boolean isHeaderVisibleByDefault() {
        return false;
    }

    @Override
    public void setActions(CharSequence infoText, List<? extends ActionItem> items, int pageItemCount) {
        super.setActions(infoText, items, pageItemCount);
        scrollToFirstItem();
    }

    public void setEmptySpaceTouchListener(EmptySpaceTouchListener listener) {
        emptySpaceTouchListener = listener;
    }

    /**
     * Recognises a tap on empty list space. Tracking starts only on a down that hits no child row,
     * and ends on up or cancel.
     */
    private class EmptySpaceTouchHandler implements View.OnTouchListener {

        private float downX;
        private float downY;
        private float movedDistance;
        private boolean isTracking;

        /**
         * The slop comes from a dimension resource, in pixels, rather than from ViewConfiguration.
         */
        private final int touchSlop = getContext()
                .getResources()
                .getDimensionPixelOffset(DimenIds.empty_space_touch_slop);

        EmptySpaceTouchHandler() {

        }

        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                    && getRecyclerView().findChildViewUnder(motionEvent.getX(), motionEvent.getY()) == null) {
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                // Each new down resets the path length, so earlier gestures never add up.
                movedDistance = 0;
                isTracking = true;
            } else if (isTracking && motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // Adds up each move step, so the total path is measured. For example, a step of
                // (3, 4) adds 7. The down point is moved forward each time.
                movedDistance += Math.abs(downX - motionEvent.getX()) + Math.abs(downY - motionEvent.getY());
                downX = motionEvent.getX();
                downY = motionEvent.getY();
            } else if (isTracking && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // A tap counts if the total path did not exceed touchSlop.
                if (movedDistance <= touchSlop) {
                    if (emptySpaceTouchListener != null) {
                        emptySpaceTouchListener.onEmptySpaceTouched();
                    }
                }
                isTracking = false;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture never reports a tap.
                isTracking = false;
            }

            return false;
        }
    }
}

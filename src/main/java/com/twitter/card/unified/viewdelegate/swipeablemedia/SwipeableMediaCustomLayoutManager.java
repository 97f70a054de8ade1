/*
 * A linear layout manager for swipeable media that works from configured start and end offsets.
 * Measuring subtracts both offsets from the width each child can use, and a start-snapping smooth
 * scroll lands an item at the start offset. findSnapPosition picks the child whose center is
 * nearest the layout center. It shares a lazily created horizontal OrientationHelper with
 * getOrientationHelper.
 */
package com.twitter.card.unified.viewdelegate.swipeablemedia;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.FullBleedParams;

public class SwipeableMediaCustomLayoutManager extends LinearLayoutManager
{
    private final FullBleedParams config;
    private OrientationHelper orientationHelper;
    
    public SwipeableMediaCustomLayoutManager(final Context context, final int orientation, final boolean reverseLayout, final FullBleedParams config) {
        super(context, orientation, reverseLayout);
        this.config = config;
    }
    
    @Override
    public void measureChildWithMargins(final View view, final int widthUsed, final int heightUsed) {
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        final Rect rect = new Rect();
        this.calculateItemDecorationsForChild(view, rect);
        // Horizontally the configured start and end offsets are used in place of the decoration insets.
        final int totalWidthUsed = this.config.offsetStart + this.config.offsetEnd + widthUsed;
        final int totalHeightUsed = heightUsed + (rect.top + rect.bottom);
        // Only the top and bottom decoration insets reach the height; left and right insets are
        // not added to either dimension.
        view.measure(RecyclerView.LayoutManager.getChildMeasureSpec(this.getWidth(), this.getWidthMode(), this.getPaddingLeft() + this.getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin + totalWidthUsed, layoutParams.width, this.canScrollHorizontally()), RecyclerView.LayoutManager.getChildMeasureSpec(this.getHeight(), this.getHeightMode(), this.getPaddingTop() + this.getPaddingBottom() + layoutParams.topMargin + layoutParams.bottomMargin + totalHeightUsed, layoutParams.height, this.canScrollVertically()));
    }
    
    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int targetPosition) {
        final RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(final int viewStart, final int viewEnd, final int boxStart, final int boxEnd, final int snapPreference) {
                // Snapping to the start leaves the configured start offset in front of the item.
                if (snapPreference == -1) {
                    // Snap preference -1 is snap-to-start, and the target ignores boxStart. A view
                    // starting at 250 with offsetStart 16 gives -234, which moves its start to 16.
                    return SwipeableMediaCustomLayoutManager.this.config.offsetStart - viewStart;
                }
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            }
            
            @Override
            protected float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
                // 65 milliseconds per inch of travel; at 420 dpi this comes to about 0.155 ms per
                // pixel.
                return 65.0f / displayMetrics.densityDpi;
            }
            
            @Override
            protected int getVerticalSnapPreference() {
                // Vertical scrolls always snap to the start. The horizontal preference keeps the
                // library behavior, so only horizontal scrolls that resolve to -1 take the offset
                // branch above.
                return -1;
            }
        };
        smoothScroller.setTargetPosition(targetPosition);
        this.startSmoothScroll(smoothScroller);
    }
    
    // Adapter position of the child whose center is closest to the center of the layout, or -1 without children.
    public int findSnapPosition() {
        final int childCount = this.getChildCount();
        if (childCount == 0) {
            return -1;
        }
        // The helper is always horizontal, whatever orientation the manager was built with.
        this.orientationHelper = this.getOrientationHelper();
        int center;
        if (this.getClipToPadding()) {
            // With padding 20 on each side of a 400 wide layout, the center is 20 + 360 / 2 = 200.
            // A child decorated from 150 to 250 then sits at distance 0.
            center = this.orientationHelper.getStartAfterPadding() + this.orientationHelper.getTotalSpace() / 2;
        }
        else {
            center = this.orientationHelper.getEnd() / 2;
        }
        int closestPosition = -1;
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; ++i) {
            final View child = this.getChildAt(i);
            final int abs = Math.abs(this.orientationHelper.getDecoratedStart(child) + this.orientationHelper.getDecoratedMeasurement(child) / 2 - center);
            // Strict comparison keeps the earlier child on a tie.
            if (abs < minDistance) {
                closestPosition = this.getPosition(child);
                minDistance = abs;
            }
        }
        return closestPosition;
    }
    
    /**
     * Created once and then cached; later orientation changes do not replace it.
     */
    public OrientationHelper getOrientationHelper() {
        if (this.orientationHelper == null) {
            this.orientationHelper = OrientationHelper.createHorizontalHelper(this);
        }
        return this.orientationHelper;
    }
}

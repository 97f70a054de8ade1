// Stand-in for Material components (com.google.android.material:material): AppBarLayout, a vertical bar that its Behavior scrolls off the top of a CoordinatorLayout as the content below scrolls, telling listeners of its offset.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();
    int mOffset;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mListeners.remove(listener);
    }

    public final int getTotalScrollRange() {
        return getHeight();
    }

    /** Moves the bar to an offset between -range and 0 and tells the listeners; gives the change. */
    int setOffset(int offset) {
        offset = Math.max(-getTotalScrollRange(), Math.min(0, offset));
        int delta = offset - mOffset;
        if (delta != 0) {
            offsetTopAndBottom(delta);
            mOffset = offset;
            for (OnOffsetChangedListener l : new ArrayList<>(mListeners)) l.onOffsetChanged(this, offset);
            if (getParent() instanceof CoordinatorLayout) ((CoordinatorLayout) getParent()).dispatchDependentViewsChanged(this);
        }
        return delta;
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    /**
     * The animate flag is ignored, and the bar jumps straight to fully open (0) or fully closed
     * (minus its height). The library animates when the flag is true.
     */
    public void setExpanded(boolean expanded, boolean animate) {
        setOffset(expanded ? 0 : -getTotalScrollRange());
    }

    /** Scrolls the bar with vertical nested scrolls: up collapses it first, down expands it last. */
    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
            parent.onLayoutChild(child, layoutDirection);
            child.offsetTopAndBottom(child.mOffset);
            return true;
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int axes, int type) {
            return (axes & View.SCROLL_AXIS_VERTICAL) != 0 && child.getTotalScrollRange() > 0;
        }

        @Override
        public void onNestedPreScroll(CoordinatorLayout parent, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
            if (dy > 0) consumed[1] = -child.setOffset(child.mOffset - dy);
        }

        @Override
        public void onNestedScroll(CoordinatorLayout parent, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
            if (dyUnconsumed < 0) child.setOffset(child.mOffset - dyUnconsumed);
        }
    }

    /** Keeps a scrolling view just below the bar. */
    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {
        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            int top = dependency.getBottom();
            if (child.getTop() != top) {
                child.offsetTopAndBottom(top - child.getTop());
                return true;
            }
            return false;
        }
    }
}

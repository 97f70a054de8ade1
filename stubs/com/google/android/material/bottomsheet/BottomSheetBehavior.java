// Stand-in for Material components (com.google.android.material:material): BottomSheetBehavior, which keeps a sheet at the bottom of its CoordinatorLayout, expanded, collapsed to its peek height or hidden, and tells its callbacks of each state.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    public static final int PEEK_HEIGHT_AUTO = -1;

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    private int mState = STATE_COLLAPSED;
    private int mPeekHeight = PEEK_HEIGHT_AUTO;
    private boolean mHideable, mSkipCollapsed, mDraggable = true;
    private final List<BottomSheetCallback> mCallbacks = new ArrayList<>();
    private WeakReference<V> mViewRef;
    private int mParentHeight;

    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        return (BottomSheetBehavior<V>) behavior;
    }

    private int peekHeight() {
        // The automatic peek height here is 9/16 of the parent's height, for example 900 of 1600
        // px. The library works the automatic height out from the parent's width and a minimum
        // instead.
        return mPeekHeight == PEEK_HEIGHT_AUTO ? mParentHeight * 9 / 16 : mPeekHeight;
    }

    private int topFor(V child, int state) {
        switch (state) {
            case STATE_EXPANDED:
                return Math.max(0, mParentHeight - child.getHeight());
            case STATE_HALF_EXPANDED:
                return Math.max(0, mParentHeight / 2);
            case STATE_HIDDEN:
                return mParentHeight;
            default:
                return Math.max(mParentHeight - peekHeight(), Math.max(0, mParentHeight - child.getHeight()));
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        mViewRef = new WeakReference<>(child);
        parent.onLayoutChild(child, layoutDirection);
        mParentHeight = parent.getHeight();
        child.offsetTopAndBottom(topFor(child, mState) - child.getTop());
        return true;
    }

    public void setState(int state) {
        if (state == STATE_HIDDEN && !mHideable) throw new IllegalArgumentException("Cannot set state: " + state);
        if (state == STATE_COLLAPSED && mSkipCollapsed) state = STATE_EXPANDED;
        if (mState == state) return;
        mState = state;
        V child = mViewRef == null ? null : mViewRef.get();
        if (child != null && mParentHeight > 0) {
            // The sheet jumps straight to its new top, and callbacks see only the final state,
            // never STATE_SETTLING. The library animates a laid-out sheet through STATE_SETTLING.
            child.offsetTopAndBottom(topFor(child, state) - child.getTop());
            float range = mParentHeight - topFor(child, STATE_EXPANDED);
            float slide = range <= 0 ? 0 : (mParentHeight - peekHeight() - child.getTop()) / range;
            for (BottomSheetCallback c : new ArrayList<>(mCallbacks)) c.onSlide(child, slide);
        }
        for (BottomSheetCallback c : new ArrayList<>(mCallbacks)) c.onStateChanged(child, state);
    }

    public int getState() {
        return mState;
    }

    public void setPeekHeight(int peekHeight) {
        mPeekHeight = peekHeight;
        V child = mViewRef == null ? null : mViewRef.get();
        if (child != null && mState == STATE_COLLAPSED) child.requestLayout();
    }

    public int getPeekHeight() {
        return mPeekHeight;
    }

    public void setHideable(boolean hideable) {
        mHideable = hideable;
        if (!hideable && mState == STATE_HIDDEN) setState(STATE_COLLAPSED);
    }

    public boolean isHideable() {
        return mHideable;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        mSkipCollapsed = skipCollapsed;
    }

    /**
     * The flag is only stored. This stub handles no touches, so the sheet can't be dragged and
     * STATE_DRAGGING never occurs, unlike the library.
     */
    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!mCallbacks.contains(callback)) mCallbacks.add(callback);
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        mCallbacks.remove(callback);
    }
}

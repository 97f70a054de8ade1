/*
 * Adjusts how an AppBarLayout in a CoordinatorLayout reacts to touches and nested scrolls.
 * Intercepted touches feed a gesture detector whose callbacks push into scrollState whether a drag
 * inside the anchor view is more horizontal than vertical. An offset listener attached in
 * onLayoutChild keeps atTop true while the bar is fully collapsed, and while that holds with the
 * header visible, nested scroll callbacks return without moving the bar. A touch arriving during a
 * non-touch scroll leaves nested scrolls unconsumed until onStopNestedScroll clears both flags.
 */
package com.twitter.aeromod.liveevent.landing;

import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.HeaderStateSource;
import unnamed.PeekViewController;
import unnamed.HeaderFeatures;
import unnamed.StateSubject;

public class LiveEventAppBarLayoutBehavior extends AppBarLayout.Behavior implements HeaderStateSource {
    private final HeaderFeatures features;
    private final PeekViewController gestureDetector;
    /**
     * Starts false and is written only by the gesture callbacks and on ACTION_UP; callers read it
     * only through observeScrollState.
     */
    private final StateSubject<Boolean> scrollState = StateSubject.createDefault(false);
    private final Rect hitRect = new Rect();
    private boolean dragStarted = false;
    /**
     * While true, the nested scroll callbacks skip the base behavior, so the bar neither moves nor
     * consumes the scroll.
     */
    private boolean ignoreScroll = false;
    private boolean atTop = false;
    /**
     * Measured height from the previous layout pass, compared on the next one to detect a height
     * change.
     */
    private int lastHeight = 0;

    private View anchorView;
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    public LiveEventAppBarLayoutBehavior(Context context, HeaderFeatures features) {
        super(context, null);
        this.features = features;
        // reports whether a horizontal swipe over the anchor view is in progress
        this.gestureDetector = createGestureDetector(context);
    }

    private boolean shouldBlockScroll() {
        // Both nested scroll callbacks return early on true, before any flag is touched, so a
        // non-touch scroll while blocked never sets dragStarted.
        return atTop && features.isHeaderVisible();
    }

    private PeekViewController createGestureDetector(Context context) {
        return new PeekViewController(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (isSwipeGesture(e1, e2)) {
                    scrollState.onNext(true);
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Each step compares against the gesture's first event, so a drag that turns
                // vertical or leaves the anchor pushes false again.
                if (isSwipeGesture(e1, e2)) {
                    scrollState.onNext(true);
                } else {
                    scrollState.onNext(false);
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
    }

    private boolean isSwipeGesture(MotionEvent initialEvent, MotionEvent currentEvent) {
        if (anchorView == null) {
            return false;
        }
        // make sure we even care about this gesture
        anchorView.getHitRect(hitRect);
        if (hitRect.contains((int) initialEvent.getX(), (int) initialEvent.getY())
                && hitRect.contains((int) currentEvent.getX(), (int) currentEvent.getY())) {
            float xChange = initialEvent.getX() - currentEvent.getX();
            float yChange = initialEvent.getY() - currentEvent.getY();
            // Example: from (100, 50) to (40, 70), xChange is 60 and yChange is -20, so 60 > 20
            // counts as a swipe; equal magnitudes do not.
            return Math.abs(xChange) > Math.abs(yChange);
        }
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, AppBarLayout child, View view) {
        // detaches the offset listener
        super.onDependentViewRemoved(parent, child, view);
        child.removeOnOffsetChangedListener(offsetListener);
        // Clearing the field lets onLayoutChild attach a new listener on a later layout.
        offsetListener = null;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (dragStarted) {
            // a touch during a non-touch scroll: skip nested scrolls until it stops
            ignoreScroll = true;
        }
        // Lifting a finger pushes false, but only once an anchor view is set.
        if (anchorView != null && ev.getAction() == MotionEvent.ACTION_UP) {
            scrollState.onNext(false);
        }
        gestureDetector.handleTouch(ev);
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private void updateAtTop(AppBarLayout layout, int offset) {
        int scrollRange = layout.getTotalScrollRange();
        // when we're fully collapsed, we should be at the top
        atTop = offset + scrollRange == 0;
    }

    public void setAnchorView(View view) {
        anchorView = view;
    }

    @Override
    public io.reactivex.Observable<Boolean> observeScrollState() {
        return scrollState.distinctUntilChanged().hide();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        // track whether the app bar is fully collapsed
        if (features.isHeaderVisible() && offsetListener == null) {
            // The null check keeps it to one listener at a time; with the header hidden none is
            // added here, leaving atTop unchanged.
            child.addOnOffsetChangedListener(offsetListener = (appBarLayout, verticalOffset)
                    -> updateAtTop(appBarLayout, verticalOffset));
        }
        // the height changed while fully collapsed
        int barHeight = child.getMeasuredHeight();
        if (lastHeight != barHeight && atTop) {
            // Collapses again without animation so a bar whose height changes, say from 300 to
            // 360, stays fully collapsed.
            child.setExpanded(false, false);
        }
        lastHeight = barHeight;
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (shouldBlockScroll()) {
            return;
        }
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // Marks scrolling not driven by touch, so onInterceptTouchEvent can tell that a touch
            // arrived mid-scroll.
            dragStarted = true;
        }
        if (!ignoreScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        if (shouldBlockScroll()) {
            return;
        }
        if (!ignoreScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // Both flags reset only here, so nested scrolls stay ignored for the rest of the
        // interrupted scroll.
        dragStarted = false;
        ignoreScroll = false;
    }
}

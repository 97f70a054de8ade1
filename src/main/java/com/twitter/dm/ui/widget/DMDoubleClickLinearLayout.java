/*
 * LinearLayout that takes over touch handling once a double-click listener is set. It intercepts
 * every event from its children and feeds it through its touch listener to a GestureDetector. A
 * double tap calls the listener with the deepest visible child under the finger. A long press runs
 * performLongClick on that child or its nearest ancestor that accepts it. A confirmed single tap
 * is replayed to the children while interceptEnabled is briefly false, so plain taps still reach
 * them.
 */
package com.twitter.dm.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

public class DMDoubleClickLinearLayout extends LinearLayout {
    private View.OnClickListener doubleClickListener;
    private boolean interceptEnabled = true;
    private final GestureDetector gestureDetector = new GestureDetector(this.getContext(), new GestureDetector.SimpleOnGestureListener() {
        // Time of the last replayed tap. A confirmed tap within 1000 ms of it is consumed and not
        // replayed. For example, taps at 0 ms and 600 ms replay only the first, and a tap at 1200
        // ms replays again.
        private long lastSingleTapTime = 0L;

        @Override
        public boolean onDown(MotionEvent e) {
            // The touch listener returns this result, so returning true on down keeps the rest of
            // the gesture coming to the detector.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Raw coordinates are screen positions, which is the space findViewAtPoint compares
            // against through getLocationOnScreen.
            View tappedView = DMDoubleClickLinearLayout.findViewAtPoint(DMDoubleClickLinearLayout.this, (int)e.getRawX(), (int)e.getRawY());
            if (tappedView != null) {
                DMDoubleClickLinearLayout.this.performLongClickOnAncestor(tappedView);
            }

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (SystemClock.elapsedRealtime() - this.lastSingleTapTime < 1000L) {
                return true;
            } else {
                this.lastSingleTapTime = SystemClock.elapsedRealtime();
                // Replay the tap to the children as a down/up pair without intercepting it.
                DMDoubleClickLinearLayout.this.interceptEnabled = false;
                DMDoubleClickLinearLayout.this.dispatchTouchEvent(e);
                // The detector hands this callback the gesture's down event, so the first dispatch
                // sends the down. The same object is then reused as action 1, ACTION_UP.
                e.setAction(1);
                boolean handled = DMDoubleClickLinearLayout.this.dispatchTouchEvent(e);
                // Interception is switched back on so later gestures reach the detector again;
                // handled reflects only the up dispatch.
                DMDoubleClickLinearLayout.this.interceptEnabled = true;
                return handled;
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (DMDoubleClickLinearLayout.this.doubleClickListener != null) {
                View view = DMDoubleClickLinearLayout.findViewAtPoint(DMDoubleClickLinearLayout.this, (int)e.getRawX(), (int) e.getRawY());
                if (view != null) {
                    DMDoubleClickLinearLayout.this.doubleClickListener.onClick(view);
                }
            }

            // The double tap is consumed even when no listener is set or no child lies under the
            // point.
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;
        }
    });

    public DMDoubleClickLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean dispatchGestureTouch(View view, MotionEvent e) {
        return this.gestureDetector.onTouchEvent(e);
    }

    private boolean performLongClickOnAncestor(View view) {
        // Walks from the touched view up through its parents and stops before this layout, so the
        // first view that accepts the long click wins and this layout's own performLongClick is
        // never called here.
        for(View v = view; v != this && v != null; v = v.getParent() instanceof View ? (View)v.getParent() : null) {
            if (v.performLongClick()) {
                return true;
            }
        }

        return false;
    }

    // Returns the deepest visible child whose on-screen bounds contain the given screen point.
    private static View findViewAtPoint(ViewGroup container, int x, int y) {
        for(int i = 0; i < container.getChildCount(); ++i) {
            View view = container.getChildAt(i);
            if (view.isShown()) {
                if (view instanceof ViewGroup) {
                    // A nested match is returned before the group's own bounds are checked, and
                    // earlier children win over later ones.
                    View nested = findViewAtPoint((ViewGroup)view, x, y);
                    if (nested != null) {
                        return nested;
                    }
                }

                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Rect.contains excludes the right and bottom edges. A view at (10, 20) that is
                // 100 by 50 contains (109, 69) but not (110, 69).
                Rect bounds = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
                if (bounds.contains(x, y)) {
                    return view;
                }
            }
        }

        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true only while a listener is set and no replay is running; otherwise
        // LinearLayout's default interception decides.
        return this.interceptEnabled && this.doubleClickListener != null ? true : super.onInterceptTouchEvent(ev);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void setDoubleClickListener(View.OnClickListener listener) {
        this.doubleClickListener = listener;
        // Removing the listener also removes the touch listener, so touches reach the children
        // without the detector.
        if (listener == null) {
            this.setOnTouchListener(null);
        } else {
            this.setOnTouchListener((view, e) -> {
                return this.dispatchGestureTouch(view, e);
            });
        }

    }
}

/*
 * Relays a child view's nested scroll, pre-scroll and fling events through ViewParentCompat to the
 * ancestor that accepted them. startNestedScrollForType finds and stores one accepting ancestor
 * per scroll type (0 or 1). The dispatch methods send events only while scrolling is enabled and a
 * parent is stored for that type, and stopNestedScrollForType notifies and clears that parent.
 * Scroll dispatches report the view's window movement back through offsetInWindow. When the caller
 * passes no consumed array, they use one shared scratch array.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewParentCompat;

/**
 * Dispatches the nested scrolling events of a child view to its nested scrolling parents.
 */
public class NestedScrollingHelper {
    /**
     * Scratch consumed array, created on first use and shared by every dispatch that receives a
     * null consumed array.
     */
    private int[] viewEffectHints;
    /**
     * Parent accepted for scroll type 0; the fling calls use only this one.
     */
    private ViewParent centerView;
    /**
     * Parent accepted for scroll type 1.
     */
    private ViewParent contentFocusHelper;
    /**
     * Nested scrolling enabled flag. When false, every dispatch returns false and
     * startNestedScrollForType finds no new parent.
     */
    private boolean keepsGrowing;
    /**
     * The child view whose events are dispatched and whose window position is measured.
     */
    private final View exploreSettingsHandler;

    public NestedScrollingHelper(View view) {
        exploreSettingsHandler = view;
    }

    private boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (!isNestedScrollingEnabled()) {
            return false;
        }
        final ViewParent scrollRoot = getScrollParent(type);
        if (scrollRoot == null) {
            return false;
        }
        // Sends the event only when something moved. With all four deltas zero, the offset is
        // reset to (0, 0) and false is returned.
        if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
            int startX = 0;
            int startY = 0;
            if (offsetInWindow != null) {
                // The position is read before and after the parent reacts, so offsetInWindow ends
                // up holding the change. Example: at y 300 before and 260 after, offsetInWindow[1]
                // becomes -40.
                exploreSettingsHandler.getLocationInWindow(offsetInWindow);
                startX = offsetInWindow[0];
                startY = offsetInWindow[1];
            }
            // Only a missing array is zeroed here; a caller's consumed array reaches the parent
            // with whatever it already holds.
            if (consumed == null) {
                consumed = getScrollConsumed();
                consumed[0] = 0;
                consumed[1] = 0;
            }
            ViewParentCompat.onNestedScroll(scrollRoot, exploreSettingsHandler, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
            if (offsetInWindow != null) {
                exploreSettingsHandler.getLocationInWindow(offsetInWindow);
                offsetInWindow[0] -= startX;
                offsetInWindow[1] -= startY;
            }
            // True means the event was sent, not that the parent consumed any of it.
            return true;
        } else if (offsetInWindow != null) {
            offsetInWindow[0] = 0;
            offsetInWindow[1] = 0;
        }
        return false;
    }

    // One nested scrolling parent is kept for each scroll type (0 or 1).
    private ViewParent getScrollParent(int type) {
        if (type == 0) {
            return centerView;
        } else if (type == 1) {
            return contentFocusHelper;
        }
        return null;
    }

    private int[] getScrollConsumed() {
        if (viewEffectHints == null) {
            viewEffectHints = new int[2];
        }
        return viewEffectHints;
    }

    private void setScrollParent(int type, ViewParent p) {
        if (type == 0) {
            centerView = p;
        } else if (type == 1) {
            contentFocusHelper = p;
        }
    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getScrollParent(0);
            if (parent != null) {
                return ViewParentCompat.onNestedFling(parent, exploreSettingsHandler, velocityX, velocityY, consumed);
            }
        }
        return false;
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getScrollParent(0);
            if (parent != null) {
                return ViewParentCompat.onNestedPreFling(parent, exploreSettingsHandler, velocityX, velocityY);
            }
        }
        return false;
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScrollForType(dx, dy, consumed, offsetInWindow, 0);
    }

    public boolean dispatchNestedPreScrollForType(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getScrollParent(type);
            if (parent == null) {
                return false;
            }
            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    exploreSettingsHandler.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                if (consumed == null) {
                    consumed = getScrollConsumed();
                }
                // Zeroed even when the caller supplied the array, so the result below reflects
                // only this parent's consumption.
                consumed[0] = 0;
                consumed[1] = 0;
                ViewParentCompat.onNestedPreScroll(parent, exploreSettingsHandler, dx, dy, consumed, type);
                if (offsetInWindow != null) {
                    exploreSettingsHandler.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // True when the parent consumed any distance on either axis; for example, consumed
                // (0, 12) gives true.
                return consumed[0] != 0 || consumed[1] != 0;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        // The boolean result of the dispatch is dropped.
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    public boolean dispatchNestedScrollWithOffset(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }

    public boolean dispatchNestedScrollWithOffsetForType(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, null);
    }

    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentForType(0);
    }

    public boolean hasNestedScrollingParentForType(int type) {
        return getScrollParent(type) != null;
    }

    public boolean isNestedScrollingEnabled() {
        return keepsGrowing;
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        // Any change made while enabled, even re-enabling, first stops nested scrolling on the
        // view through ViewCompat.
        if (keepsGrowing) {
            androidx.core.view.ViewCompat.stopNestedScroll(exploreSettingsHandler);
        }
        keepsGrowing = enabled;
    }

    public boolean startNestedScroll(int axes) {
        return startNestedScrollForType(axes, 0);
    }

    public boolean startNestedScrollForType(int axes, int type) {
        // An already stored parent for this type counts as success, even while scrolling is
        // disabled.
        if (hasNestedScrollingParentForType(type)) {
            return true;
        }
        if (isNestedScrollingEnabled()) {
            ViewParent p = exploreSettingsHandler.getParent();
            View child = exploreSettingsHandler;
            // Walks up the ancestors. child stays the direct child of p on the path to the view,
            // and advances only when p is itself a View.
            while (p != null) {
                if (ViewParentCompat.onStartNestedScroll(p, child, exploreSettingsHandler, axes, type)) {
                    // The first ancestor to accept is stored and then told it was accepted, so no
                    // higher ancestor is asked.
                    setScrollParent(type, p);
                    ViewParentCompat.onNestedScrollAccepted(p, child, exploreSettingsHandler, axes, type);
                    return true;
                }
                if (p instanceof View) {
                    child = (View) p;
                }
                p = p.getParent();
            }
        }
        return false;
    }

    public void stopNestedScroll() {
        stopNestedScrollForType(0);
    }

    public void stopNestedScrollForType(int type) {
        ViewParent parent = getScrollParent(type);
        if (parent != null) {
            // Notifies the parent before forgetting it; with no stored parent nothing happens.
            ViewParentCompat.onStopNestedScroll(parent, exploreSettingsHandler, type);
            setScrollParent(type, null);
        }
    }
}

// Stand-in for AndroidX core (androidx.core:core): ViewParentCompat's nested scrolling calls, handing on to the framework's ViewParent for touch scrolls (type 0); other scroll types reach no framework parent.
package androidx.core.view;

import android.view.View;
import android.view.ViewParent;

public final class ViewParentCompat {
    private static final int TYPE_TOUCH = 0;

    private ViewParentCompat() {
    }

    public static boolean onStartNestedScroll(ViewParent parent, View child, View target, int nestedScrollAxes, int type) {
        return type == TYPE_TOUCH && parent.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    public static void onNestedScrollAccepted(ViewParent parent, View child, View target, int nestedScrollAxes, int type) {
        if (type == TYPE_TOUCH) {
            parent.onNestedScrollAccepted(child, target, nestedScrollAxes);
        }
    }

    public static void onStopNestedScroll(ViewParent parent, View target, int type) {
        if (type == TYPE_TOUCH) {
            parent.onStopNestedScroll(target);
        }
    }

    /** A framework parent reports nothing back, so it is taken to consume all that was left. */
    public static void onNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
        if (type == TYPE_TOUCH) {
            parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    public static void onNestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed, int type) {
        if (type == TYPE_TOUCH) {
            parent.onNestedPreScroll(target, dx, dy, consumed);
        }
    }

    public static boolean onNestedFling(ViewParent parent, View target, float velocityX, float velocityY, boolean consumed) {
        return parent.onNestedFling(target, velocityX, velocityY, consumed);
    }

    public static boolean onNestedPreFling(ViewParent parent, View target, float velocityX, float velocityY) {
        return parent.onNestedPreFling(target, velocityX, velocityY);
    }
}

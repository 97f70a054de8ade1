// Stand-in for AndroidX core (androidx.core:core): ViewCompat under its short name.
package androidx.core.view;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public class d extends ViewCompat {
    /** getElevation */
    public static float B(View view) {
        return getElevation(view);
    }

    /** animate */
    public static e e(View view) {
        return (e) animate(view);
    }

    /** canScrollVertically */
    public static boolean f(View view, int direction) {
        return canScrollVertically(view, direction);
    }

    /** enableAccessibleClickableSpanSupport */
    public static void m(View view) {
        enableAccessibleClickableSpanSupport(view);
    }

    /** getRootWindowInsets */
    public static f O(View view) {
        return (f) getRootWindowInsets(view);
    }

    /** isAttachedToWindow */
    public static boolean a0(View view) {
        return isAttachedToWindow(view);
    }

    /** isLaidOut */
    public static boolean b0(View view) {
        return isLaidOut(view);
    }

    /** postInvalidateOnAnimation */
    public static void o0(View view) {
        postInvalidateOnAnimation(view);
    }

    /** removeAccessibilityAction */
    public static void r0(View view, int actionId) {
        removeAccessibilityAction(view, actionId);
    }

    /** replaceAccessibilityAction */
    public static void t0(View view, AccessibilityNodeInfoCompat.AccessibilityActionCompat replacedAction, CharSequence label,
                          AccessibilityViewCommand command) {
        replaceAccessibilityAction(view, replacedAction, label, command);
    }

    /** setAccessibilityDelegate */
    public static void x0(View view, AccessibilityDelegateCompat delegate) {
        setAccessibilityDelegate(view, delegate);
    }

    /** setAccessibilityLiveRegion */
    public static void z0(View view, int mode) {
        view.setAccessibilityLiveRegion(mode);
    }

    /** setElevation */
    public static void G0(View view, float elevation) {
        setElevation(view, elevation);
    }

    /** setImportantForAccessibility */
    public static void J0(View view, int mode) {
        setImportantForAccessibility(view, mode);
    }

    /** setNestedScrollingEnabled */
    public static void L0(View view, boolean enabled) {
        setNestedScrollingEnabled(view, enabled);
    }
}

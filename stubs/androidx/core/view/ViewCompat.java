// Stand-in for AndroidX core (androidx.core:core): ViewCompat, handing on to the framework's View.
package androidx.core.view;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.ArrayList;
import java.util.List;

public class ViewCompat {
    public static final int MEASURED_STATE_MASK = View.MEASURED_STATE_MASK;
    public static final int TYPE_TOUCH = 0;
    public static final int TYPE_NON_TOUCH = 1;

    /**
     * Only eight ids, so a ninth live action gets -1; AndroidX offers thirty-two.
     */
    private static final int[] CUSTOM_ACTION_IDS = {0x7f0a0001, 0x7f0a0002, 0x7f0a0003, 0x7f0a0004, 0x7f0a0005, 0x7f0a0006, 0x7f0a0007, 0x7f0a0008};

    protected ViewCompat() {
    }

    public static void setAccessibilityDelegate(View v, AccessibilityDelegateCompat delegate) {
        // Null drops the delegate and every action it holds; AndroidX sets a plain delegate
        // instead when a bridge was in place.
        v.setAccessibilityDelegate(delegate == null ? null : delegate.getBridge());
    }

    static AccessibilityDelegateCompat getOrCreateDelegate(View v) {
        View.AccessibilityDelegate d = v.getAccessibilityDelegate();
        if (d instanceof AccessibilityDelegateCompat.Bridge) return ((AccessibilityDelegateCompat.Bridge) d).compat;
        AccessibilityDelegateCompat compat = new AccessibilityDelegateCompat(d);
        setAccessibilityDelegate(v, compat);
        return compat;
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static ViewPropertyAnimatorCompat animate(View view) {
        return new ViewPropertyAnimatorCompat(view);
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }

    public static void setNestedScrollingEnabled(View view, boolean enabled) {
        view.setNestedScrollingEnabled(enabled);
    }

    public static void stopNestedScroll(View view) {
        view.stopNestedScroll();
    }

    /**
     * A NestedScrollingChild2 view gets no call for non-touch types here; AndroidX passes it the
     * type through that interface.
     */
    public static void stopNestedScroll(View view, int type) {
        if (type == TYPE_TOUCH) view.stopNestedScroll();
    }

    public static void enableAccessibleClickableSpanSupport(View view) {
        // The framework reads ClickableSpans itself from API 26 on.
        if (view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public static WindowInsetsCompat getRootWindowInsets(View view) {
        android.view.WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new WindowInsetsCompat(insets);
    }

    /** Adds a custom action that calls command; gives the action id, or -1 when all ids are used. */
    public static int addAccessibilityAction(View view, CharSequence label, AccessibilityViewCommand command) {
        AccessibilityDelegateCompat delegate = getOrCreateDelegate(view);
        // A label already in use gets a second action with a new id here; AndroidX reuses that
        // action's id and replaces it.
        for (int id : CUSTOM_ACTION_IDS) {
            if (delegate.findAction(id) == null) {
                delegate.putAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(id, label, command));
                return id;
            }
        }
        return -1;
    }

    public static void replaceAccessibilityAction(View view, AccessibilityNodeInfoCompat.AccessibilityActionCompat replacedAction,
                                                  CharSequence label, AccessibilityViewCommand command) {
        if (command == null && label == null) {
            removeAccessibilityAction(view, replacedAction.getId());
        } else {
            getOrCreateDelegate(view).putAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(replacedAction.getId(), label, command));
        }
    }

    public static void removeAccessibilityAction(View view, int actionId) {
        getOrCreateDelegate(view).removeAction(actionId);
    }

    public static void setAccessibilityLiveRegion(View view, int mode) {
        view.setAccessibilityLiveRegion(mode);
    }
}

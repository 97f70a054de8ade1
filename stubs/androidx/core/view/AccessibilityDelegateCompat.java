// Stand-in for AndroidX core (androidx.core:core): AccessibilityDelegateCompat, set on a view through a framework View.AccessibilityDelegate bridge.
package androidx.core.view;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;


public class AccessibilityDelegateCompat {
    /**
     * Forwards only these three callbacks; event sending, event population and node provider calls
     * get the framework defaults rather than the wrapped delegate, whereas AndroidX forwards each
     * one.
     */
    static final class Bridge extends View.AccessibilityDelegate {
        final AccessibilityDelegateCompat compat;

        Bridge(AccessibilityDelegateCompat compat) {
            this.compat = compat;
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            compat.onInitializeAccessibilityNodeInfo(host, new AccessibilityNodeInfoCompat(info));
            for (int i = 0; i < compat.actions.size(); i++) {
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(compat.actions.valueAt(i).getId(), compat.actions.valueAt(i).getLabel()));
            }
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            return compat.performAccessibilityAction(host, action, args);
        }

        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
            return compat.onRequestSendAccessibilityEvent(host, child, event);
        }
    }

    private final View.AccessibilityDelegate original;
    private final Bridge bridge = new Bridge(this);
    /**
     * Actions live in this object, not in a view tag as in AndroidX, so setting a new delegate
     * loses them.
     */
    final SparseArray<AccessibilityNodeInfoCompat.AccessibilityActionCompat> actions = new SparseArray<>();

    public AccessibilityDelegateCompat() {
        this(null);
    }

    AccessibilityDelegateCompat(View.AccessibilityDelegate original) {
        // The framework's own delegate does the default work without coming back here.
        this.original = original != null ? original : new View.AccessibilityDelegate();
    }

    View.AccessibilityDelegate getBridge() {
        return bridge;
    }

    AccessibilityNodeInfoCompat.AccessibilityActionCompat findAction(int id) {
        return actions.get(id);
    }

    void putAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat action) {
        actions.put(action.getId(), action);
    }

    void removeAction(int id) {
        actions.remove(id);
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        original.onInitializeAccessibilityNodeInfo(host, info.unwrap());
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        AccessibilityNodeInfoCompat.AccessibilityActionCompat custom = actions.get(action);
        if (custom != null && custom.perform(host)) return true;
        return original.performAccessibilityAction(host, action, args);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return original.onRequestSendAccessibilityEvent(host, child, event);
    }
}

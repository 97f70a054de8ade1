// Stand-in for AndroidX core (androidx.core:core): AccessibilityDelegateCompat under its short name.
package androidx.core.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import unnamed.NodeInfo;

public class a extends AccessibilityDelegateCompat {
    @Override
    AccessibilityNodeInfoCompat wrapNode(AccessibilityNodeInfo info) {
        return new NodeInfo(info);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        g(host, (NodeInfo) info);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        return j(host, action, args);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return i(host, child, event);
    }

    /** onInitializeAccessibilityNodeInfo */
    public void g(View host, NodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
    }

    /** onRequestSendAccessibilityEvent */
    public boolean i(ViewGroup host, View child, AccessibilityEvent event) {
        return super.onRequestSendAccessibilityEvent(host, child, event);
    }

    /** performAccessibilityAction */
    public boolean j(View host, int action, Bundle args) {
        return super.performAccessibilityAction(host, action, args);
    }
}

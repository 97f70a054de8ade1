// Stand-in for AndroidX core (androidx.core:core): AccessibilityNodeInfoCompat under the name that the app's code gives it; Action is its AccessibilityActionCompat.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class NodeInfo extends AccessibilityNodeInfoCompat {
    public NodeInfo(AccessibilityNodeInfo info) {
        super(info);
    }

    public static class Action extends AccessibilityNodeInfoCompat.AccessibilityActionCompat {
        public static final Action CLICK = new Action(AccessibilityNodeInfo.ACTION_CLICK, null);

        public Action(int actionId, CharSequence label) {
            super(actionId, label);
        }
    }

    public static class ActionInfo extends Action {
        public ActionInfo(int actionId, CharSequence label) {
            super(actionId, label);
        }
    }
}

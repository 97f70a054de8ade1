// Stand-in for AndroidX core (androidx.core:core): AccessibilityNodeInfoCompat, handing on to the framework's AccessibilityNodeInfo.
package androidx.core.view.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    public static final int ACTION_CLICK = AccessibilityNodeInfo.ACTION_CLICK;

    public static class AccessibilityActionCompat {
        public static final AccessibilityActionCompat ACTION_CLICK = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, null);

        final AccessibilityNodeInfo.AccessibilityAction action;
        final AccessibilityViewCommand command;

        public AccessibilityActionCompat(int actionId, CharSequence label) {
            this(actionId, label, null);
        }

        public AccessibilityActionCompat(int actionId, CharSequence label, AccessibilityViewCommand command) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
            this.command = command;
        }

        public int getId() {
            return action.getId();
        }

        public CharSequence getLabel() {
            return action.getLabel();
        }

        /** Runs the action's command; false when it has none. */
        public boolean perform(View view) {
            // This stub always gives the command null arguments, while AndroidX's perform(View,
            // Bundle) can hand it a CommandArguments holding that Bundle.
            return command != null && command.perform(view, null);
        }
    }

    private final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public static AccessibilityNodeInfoCompat wrap(AccessibilityNodeInfo info) {
        return new AccessibilityNodeInfoCompat(info);
    }

    public AccessibilityNodeInfo unwrap() {
        return info;
    }

    public void addAction(int action) {
        info.addAction(action);
    }

    public void addAction(AccessibilityActionCompat action) {
        info.addAction(action.action);
    }

    public boolean removeAction(AccessibilityActionCompat action) {
        return info.removeAction(action.action);
    }

    public void setClickable(boolean clickable) {
        info.setClickable(clickable);
    }

    public void setDismissable(boolean dismissable) {
        info.setDismissable(dismissable);
    }

    public void setContentDescription(CharSequence contentDescription) {
        info.setContentDescription(contentDescription);
    }
}

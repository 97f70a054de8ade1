package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import java.util.List;

/**
 * Text, accessibility and device helpers for views: what assistive services are on, a view's
 * accessibility texts, and a few checks of the device and activity.
 */
public final class TextUtils2 {
    private static final String TALKBACK = "com.google.android.marvin.talkback";
    private static final String SWITCH_ACCESS = "com.google.android.accessibility.switchaccess";
    private static final String BRAILLEBACK = "com.googlecode.eyesfree.brailleback";

    private TextUtils2() {
    }

    private static AccessibilityManager accessibility(Context context) {
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /** Accessibility as a whole is on. */
    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager manager = accessibility(context);
        return manager != null && manager.isEnabled();
    }

    public static boolean isEnabled(Context context) {
        return isAccessibilityEnabled(context);
    }

    /** A screen reader is on: accessibility with touch exploration. */
    public static boolean isScreenReaderEnabled(Context context) {
        AccessibilityManager manager = accessibility(context);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    public static boolean isTalkBackEnabled(Context context) {
        return isServiceEnabled(context, TALKBACK);
    }

    public static boolean isSwitchAccessEnabled(Context context) {
        return isServiceEnabled(context, SWITCH_ACCESS);
    }

    public static boolean isSwitchControlEnabled(Context context) {
        return isSwitchAccessEnabled(context);
    }

    public static boolean isBrailleBackEnabled(Context context) {
        return isServiceEnabled(context, BRAILLEBACK);
    }

    /** An enabled accessibility service of the given package is running. */
    private static boolean isServiceEnabled(Context context, String packageName) {
        AccessibilityManager manager = accessibility(context);
        if (manager == null || !manager.isEnabled()) {
            return false;
        }
        List<AccessibilityServiceInfo> services =
                manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        for (AccessibilityServiceInfo service : services) {
            String id = service.getId();
            if (id != null && id.startsWith(packageName + "/")) {
                return true;
            }
        }
        return false;
    }

    /** The text of a text view; any other view gets it as its content description. */
    public static void setText(View view, CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        } else {
            view.setContentDescription(text);
        }
    }

    public static void bindText(View view, CharSequence text) {
        setText(view, text);
    }

    /** The text that assistive services read for the view. */
    public static void setAccessibilityLabel(View view, CharSequence label) {
        view.setContentDescription(label);
    }

    public static void setAccessibilityText(View view, CharSequence text) {
        view.setContentDescription(text);
    }

    /** One of View.IMPORTANT_FOR_ACCESSIBILITY_*. */
    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }

    /** The name that assistive services announce for the view's click action. */
    public static void setAccessibilityActionLabel(View view, final CharSequence label) {
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, label));
            }
        });
    }

    /** One of View.LAYER_TYPE_*. */
    public static void applyLayer(View view, int layerType) {
        view.setLayerType(layerType, null);
    }

    /** A screen at least 600dp wide at its narrowest. */
    public static boolean isTablet(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    public static boolean isLowMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }

    /** The activity is neither finishing nor destroyed. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}

/*
 * Turns an app component on or off through PackageManager, locating it by class name.
 * DONT_KILL_APP keeps the running process alive. Any exception is caught and logged at debug
 * level, so callers never see a failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Convenience method for enabling or disabling components in the application context.
 */
public class PackageManagerHelper {
    private static final String TAG = Logger4.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> clazz, boolean enabled) {
        String action = enabled ? "enabled" : "disabled";
        try {
            final PackageManager pm = context.getPackageManager();
            final ComponentName componentName = new ComponentName(context, clazz.getName());
            // true maps to COMPONENT_ENABLED_STATE_ENABLED and false to
            // COMPONENT_ENABLED_STATE_DISABLED, never back to the manifest default state.
            final int state = enabled
                            ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            pm.setComponentEnabledSetting(componentName, state, PackageManager.DONT_KILL_APP);
            Logger4.getInstance().debug(TAG, String.format("", clazz.getName(), action));
        } catch (Exception e) {
            Logger4.getInstance().debug(TAG, String.format("%s could not be %s", clazz.getName(), action), e);
        }
    }
}

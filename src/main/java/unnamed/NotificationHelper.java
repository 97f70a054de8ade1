/*
 * Forwards each request to SystemServices: the notification manager and its compat wrapper for a
 * context, the launch component resolved through a package manager, and a class name taken from a
 * component name. It keeps no state and adds no checks, so null handling and results are whatever
 * SystemServices does.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationHelper {

    public static NotificationManager getNotificationManager(Context context) {
        return SystemServices.getNotificationManager(context);
    }

    public static ComponentName resolveComponentName(Context context, PackageManager packageManager) {
        return SystemServices.getLaunchComponent(context, packageManager);
    }

    public static NotificationManagerCompat getChannelHelper(Context context) {
        return SystemServices.getCompatManager(context);
    }

    public static String flattenComponentName(ComponentName componentName) {
        return SystemServices.getLaunchClassName(componentName);
    }

}

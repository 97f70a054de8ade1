/*
 * Null-tolerant lookups of Android system parts: the component launched for this app's package,
 * its class name, and the platform and compat notification managers.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

public final class SystemServices {

    public static ComponentName getLaunchComponent(final Context context, final PackageManager packageManager) {
        // getLaunchIntentForPackage returns null when the package has no launch intent, and that
        // yields a null component.
        final Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName;
        if (launchIntentForPackage != null) {
            componentName = launchIntentForPackage.getComponent();
        } else {
            componentName = null;
        }
        return componentName;
    }

    public static String getLaunchClassName(final ComponentName componentName) {
        String className;
        // A null component, such as one from getLaunchComponent, gives a null name.
        if (componentName != null) {
            className = componentName.getClassName();
        } else {
            className = null;
        }
        return className;
    }

    public static NotificationManager getNotificationManager(final Context context) {
        // notification is the value of Context.NOTIFICATION_SERVICE; the service is checked by
        // Preconditions2.checkNotNull before the cast.
        return (NotificationManager)Preconditions2.checkNotNull(context.getSystemService("notification"));
    }

    public static NotificationManagerCompat getCompatManager(final Context context) {
        return NotificationManagerCompat.from(context);
    }
}

// Stand-in for AndroidX core's NotificationManagerCompat (an AAR), under the name that the app's files give it.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationChannelHelper {

    private final NotificationManager notificationManager;

    private NotificationChannelHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationChannelHelper from(Context context) {
        return new NotificationChannelHelper(context);
    }

    public boolean areNotificationsEnabled() {
        return notificationManager.areNotificationsEnabled();
    }
}

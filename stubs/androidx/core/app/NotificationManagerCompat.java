// Stand-in for AndroidX core's NotificationManagerCompat (an AAR).
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {

    private final NotificationManager notificationManager;

    private NotificationManagerCompat(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public boolean areNotificationsEnabled() {
        // Unlike AndroidX core, this stub has no fallback for API levels below 24.
        return notificationManager.areNotificationsEnabled();
    }
}

/*
 * Hides the creation of an Android Notification.Builder behind a single factory method.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {
    Notification.Builder createNotificationBuilder();
}

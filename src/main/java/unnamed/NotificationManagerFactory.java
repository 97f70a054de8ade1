/*
 * Provides the system NotificationManager for a context through NotificationHelper, and
 * Preconditions.checkNotNull rejects a null result.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.Preconditions;

public final class NotificationManagerFactory implements Provider3<NotificationManager> {
    public static NotificationManager create(Context context) {
        return Preconditions.checkNotNull(NotificationHelper.getNotificationManager(context));
    }
}

/*
 * Builds one simple notification for each NotificationInfo. The text comes from a context string
 * formatted with the info's display name. A fixed type, a fixed id and an action factory built
 * from that id and the info are attached before build. The target goes to the NotificationFactory
 * parent, while the context is kept only for the string lookup.
 */
package unnamed;

import android.content.Context;

import com.twitter.model.notification.NotificationInfo;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineNotificationBuilder extends NotificationFactory {

    /**
     * The context property.
     */
    @NonNull
    public final Context context;

    public TimelineNotificationBuilder(@NonNull NotificationTarget target, @NonNull Context context) {
        super(target);
        this.context = context;
    }

    @NonNull
    @Override
    public final SimpleNotification createNotification(@NonNull NotificationInfo notificationInfo) {
        SimpleNotification.Builder builder = new SimpleNotification.Builder();
        // The null check runs after the builder is created but before any field of the info is
        // read.
        Intrinsics.checkNotNullParameter(notificationInfo, "notificationInfo");
        builder.notificationInfo = notificationInfo;

        Object[] args = new Object[1];
        args[0] = notificationInfo.displayName;
        builder.setText(context.getString(2131954685, args));
        builder.notificationType = 30;
        final int notificationId = 4;

        builder.actionFactory = new NotificationActionFactory(notificationId, notificationInfo);

        return (SimpleNotification) builder.build();
    }
}

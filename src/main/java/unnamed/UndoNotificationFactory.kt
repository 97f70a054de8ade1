package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import com.twitter.notification.NotificationService

/**
 * A [UndoNotificationFactory] Factory.
 */
class UndoNotificationFactory internal constructor(
        private val context: Context,
        private val notificationsChannelsManager: NotificationChannelsManager,
        private val baseNotificationController: BaseNotificationController
) {

    /**
     * Shows an undo notification.
     *
     * Expects the [Bundle] to contain the following extras:
     *
     * "undo_text" text to show in the banner
     * "undo_icon" icon to show in the banner
     * "undo_button_text" text to show in the undo button
     *
     * @param notificationInfo the base [NotificationInfo] of the notification.
     * @param bundle the extras describing the undo banner.
     * @param scribe scribe data for the notification.
     */
    fun showUndoNotification(notificationInfo: NotificationInfo, bundle: Bundle, scribe: NotificationScribeInfo?) {
        val undoText = bundle.getString("undo_text")
        // With no icon extra, the icon resource is 0.
        val undoIcon = bundle.getInt("undo_icon", 0)
        // The default button text is used when the key is missing or maps to null.
        val undoButtonText = bundle.getString("undo_button_text",
                context.getString(R.string.undo_notification_button))
        val notificationId = notificationInfo.id

        // Hook our Undo button up to the notification service
        val intent = Intent(context, NotificationService::class.java)
                .setAction(NotifActions.UNDO_ACTION)
                .setData(Uri.withAppendedPath(
                    TimelineEvent2.Notifications.CONTENT_URI, notificationId.toString()))
                .setPackage(ApiHostProvider.get())
        if (scribe != null) {
                NotificationScribeInfo.writeToIntent(intent, "extra_scribe_info", scribe)
        }
        IntentExtras.putSerializable(intent, "notification_info", notificationInfo,
                NotificationInfo.SERIALIZER)
        // FLAG_IMMUTABLE exists only from API 23 (M). Older releases get FLAG_CANCEL_CURRENT
        // alone.
        val intentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE else
                PendingIntent.FLAG_CANCEL_CURRENT
        // The request code is always 0. The notification id in the data URI keeps intents for
        // different notifications distinct. FLAG_CANCEL_CURRENT replaces an earlier intent for the
        // same id, so its extras are the current ones.
        val pendingIntent = PendingIntent.getService(context, 0, intent, intentFlag)

        // Build the custom notification view with the intent
        val notificationView =
                RemoteViews(ApiHostProvider.get(), R.layout.notification_undo)
        notificationView.setOnClickPendingIntent(R.id.undo_layout, pendingIntent)
        notificationView.setTextViewText(R.id.notif_description, undoText)
        notificationView.setImageViewResource(R.id.icon, undoIcon)
        notificationView.setTextViewText(R.id.notif_undo_button, undoButtonText)

        val channel: String = notificationsChannelsManager.getChannelId(notificationInfo.channelType)

        val notifBuilder = r4q.e(context, channel)
                .G(notificationInfo.priority)
                .T(notificationInfo.timestamp)
                .L(undoIcon)
                .p(notificationView)

        // On Android 8 and later a notification on a missing channel is not shown, so the channel
        // is ensured before posting.
        notificationsChannelsManager.ensureChannelExists(channel, notificationInfo.owner)

        baseNotificationController.postNotification(notificationInfo, notifBuilder.c())
    }

    companion object {

        // Retrieves the factory from the object graph
        @JvmStatic
        val instance: UndoNotificationFactory
            get() = NotificationsObjectSubgraph.get().undoNotificationFactory
    }
}

/*
 * Adapts the platform NotificationManager to the NotificationChannelManager interface, using
 * NotificationManagerCompat for the enabled check. Most methods pass straight through to the
 * platform. The Long ids that callers supply are narrowed to Int before posting or cancelling, and
 * the counting methods read the currently active notifications.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat

class NotificationManagerWrapper(
    private val notificationManager: NotificationManager,
    private val notificationManagerCompat: NotificationManagerCompat
) : NotificationChannelManager {

    override fun snooze(tag: String, id: Long) {
        // Uses the same Long-to-Int narrowing as postNotification, so a tag and id posted there
        // refer to the same notification here.
        notificationManager.cancel(tag, id.toInt())
    }

    override fun canPost(): Boolean {
        return notificationManagerCompat.areNotificationsEnabled()
    }

    override fun isEnabled(): Boolean {
        // True only on API 23 or later when the interruption filter is stricter than
        // INTERRUPTION_FILTER_ALL, meaning Do Not Disturb is limiting interruptions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            notificationManager.currentInterruptionFilter > NotificationManager.INTERRUPTION_FILTER_ALL
    }

    override fun getChannel(channelId: String): NotificationChannel? {
        return notificationManager.getNotificationChannel(channelId)
    }

    override fun postNotification(tag: String, id: Long, notification: Notification) {
        notificationManager.notify(tag, id.toInt(), notification)
    }

    override fun getImportanceLevels(): List<Int> {
        // Collects the id of each active notification.
        return notificationManager.getActiveNotifications().map { it.getId() }
    }

    override fun countChannelsInGroup(group: String): Int {
        // Counts active notifications whose group key equals the given string. Notifications that
        // have no group key never match.
        val activeNotificationsInGroup = notificationManager.getActiveNotifications().filter {
            it.getNotification().getGroup() == group
        }
        return activeNotificationsInGroup.size
    }

    override fun createChannels(channelsList: List<NotificationChannel>) {
        notificationManager.createNotificationChannels(channelsList)
    }

    override fun createChannel(channel: NotificationChannel) {
        notificationManager.createNotificationChannel(channel)
    }

    override fun deleteChannel(channelId: String) {
        notificationManager.deleteNotificationChannel(channelId)
    }

    override fun getChannels(): List<NotificationChannel> {
        return notificationManager.getNotificationChannels()
    }

    override fun createChannelGroup(group: NotificationChannelGroup) {
        notificationManager.createNotificationChannelGroup(group)
    }

    override fun deleteChannelGroup(groupId: String) {
        notificationManager.deleteNotificationChannelGroup(groupId)
    }
}

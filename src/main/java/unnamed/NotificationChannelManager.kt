/*
 * Contract for managing notification channels and channel groups: creating, looking up, deleting
 * and counting them, plus posting and snoozing notifications and a canPost check.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup

interface NotificationChannelManager {
    val isEnabled: Boolean

    val importanceLevels: List<Int>

    val channels: List<NotificationChannel>

    fun createChannel(channel: NotificationChannel)

    fun createChannels(channels: List<NotificationChannel>)

    fun getChannel(channelId: String): NotificationChannel?

    fun deleteChannel(channelId: String)

    /**
     * A posted notification is identified by its tag together with a Long id.
     */
    fun postNotification(tag: String, id: Long, notification: Notification)

    fun snooze(tag: String, durationMs: Long)

    fun canPost(): Boolean

    fun createChannelGroup(channelGroup: NotificationChannelGroup)

    fun deleteChannelGroup(groupId: String)

    fun countChannelsInGroup(group: String): Int
}

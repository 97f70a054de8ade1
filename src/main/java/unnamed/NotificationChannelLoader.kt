package unnamed

import android.os.Build
import com.twitter.util.user.UserIdentifier

/**
 * Wraps [NotificationChannelsManager] and exposes a processed version of
 * [android.app.NotificationChannel].
 */
class NotificationChannelLoader(
    private val notificationsChannelsManager: NotificationChannelsManager
    ) {

    /**
     * Returns a map of the user's Android notification channels, keyed by channel
     * identifier. The map is empty below Android O.
     */
    fun getChannels(userIdentifier: UserIdentifier): Map<String, NotificationChannelSettings> {
        val builder = mutableMapOf<String, NotificationChannelSettings>()

        // Notification channels exist only from Android O, so older versions get the empty map.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = notificationsChannelsManager.getChannels(userIdentifier)
            // If two channels share an id, the later one replaces the earlier entry.
            channels.forEach { channel ->
                builder[channel.id] = NotificationChannelSettings.fromNotificationChannel(channel)
            }
        }
        return builder.toUnmodifiableMap()
    }

    companion object {

        @JvmStatic
        fun getInstance(): NotificationChannelLoader {
            // Obtained from SearchComponent rather than constructed here.
            return SearchComponent.get().getNotificationChannelLoader()
        }
    }
}

package unnamed

import android.app.NotificationChannel

interface NotificationChannelsSource {

    /**
     * Yields two channel lists for the given user, wrapped in u100.
     */
    fun getNotificationChannels(
        twitterUser: TwitterUser
    ): u100<SafePair<List<NotificationChannel>, List<NotificationChannel>>>
}

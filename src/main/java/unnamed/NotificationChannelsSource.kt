package unnamed

import android.app.NotificationChannel
import io.reactivex.Single

interface NotificationChannelsSource {

    /**
     * Yields two channel lists for the given user, wrapped in Single.
     */
    fun getNotificationChannels(
        twitterUser: TwitterUser
    ): Single<SafePair<List<NotificationChannel>, List<NotificationChannel>>>
}

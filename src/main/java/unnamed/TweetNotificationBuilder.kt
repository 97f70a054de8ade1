/*
 * Produces an ongoing, silent tweet notification with a progress value. It keeps the last builder
 * and builds a new one only when the voice state or tweet id changes. createNotification is the
 * entry point: it records the state and tweet id, picks a fresh or cached builder, sets progress
 * on it, caches it again and converts it through the compat builder with the account settings.
 */
package unnamed

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.twitter.util.user.UserIdentifier

class TweetNotificationBuilder(
    private val context: Context,
    private val notificationsManager: NotificationsManager
) {
    private var cachedBuilder: NotificationInfo.Builder? = null
    private var lastState = VoiceState.NONE
    /**
     * Starting at -1 means the first call with any other tweet id builds a fresh builder.
     */
    private var lastTweetId = -1L

    private fun createNotificationBuilder(
        currentUserIdentifier: UserIdentifier,
        currentUserName: String,
        tweet: Tweet
    ): NotificationInfo.Builder {
        val tweetText = tweet.text
        val messagePrefix = tweet.title.addAtPrefix()
        val screenName = tweet.screenName
        val pictureUrl = notificationsManager.getAvatarUrl(currentUserIdentifier)
        val hostName = AppPackage.get()
        // The deep link is the tweet URI format filled with the tweet id, and the view intent is
        // limited to the package from AppPackage.get().
        val deepLinkUrl = context.getString(R.string.tweet_uri_format, tweet.id)
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(deepLinkUrl))
            .setPackage(hostName)
        val recipientUser = NotificationUser.Builder()
            .setId(currentUserIdentifier.id)
            .setScreenName(currentUserName)
            .build()

        return NotificationInfo.Builder()
            .setTweetId(tweet.id.toString())
            .setUserIdentifier(currentUserIdentifier)
            .setUsers(NotificationUsers.Builder().setRecipientChecked(recipientUser).build())
            .setAvatarUrl(pictureUrl)
            .setType(SpaceRole.SPEAKER.name)
            .setMessage("$screenName $messagePrefix")
            .setText(tweetText)
            .setNotificationId(-1)
            .setUrl(deepLinkUrl)
            .setIntent(intent)
            .setAccessories(
                listOf(
                    NotificationAccessory.ONGOING,
                    NotificationAccessory.SILENT
                )
            )
    }

    fun createNotification(
        currentUser: Session,
        tweet: Tweet,
        progress: FractionProgress?,
        state: VoiceState
    ): Notification? {
        // Returns null when the session is not loaded or has no session name; in those cases the
        // remembered state and tweet id are left unchanged.
        if (currentUser.isLoaded) {
            val currentUserName = currentUser.sessionName ?: return null
            var notification = false
            if (lastState != state || lastTweetId != tweet.id) {
                notification = true
            }
            lastState = state
            lastTweetId = tweet.id
            // Two calls with the same tweet and state reuse the cached builder and only change its
            // progress, while a new state or tweet id rebuilds every field. The fallback covers an
            // unchanged call made before any builder was cached.
            val notificationBuilder = if (notification) {
                createNotificationBuilder(currentUser.userIdentifier, currentUserName, tweet)
            } else {
                cachedBuilder ?: run {
                    createNotificationBuilder(currentUser.userIdentifier, currentUserName, tweet)
                }
            }
            // With progress given, the value is the fraction against a maximum of PROGRESS_MAX
            // (100). Without progress, both maximum and value are 0.
            notificationBuilder.setProgress(
                if (progress != null) {
                    ProgressInfo(
                        PROGRESS_MAX,
                        progress.fraction,
                        false
                    )
                } else {
                    ProgressInfo(0, 0, false)
                }
            )
            // The builder is cached after progress is set, so a reused builder carries the
            // previous progress until this call overwrites it.
            cachedBuilder = notificationBuilder
            return NotificationBuilderCompat(notificationBuilder.build())
                .toCompatBuilder(context, AccountSettings.get())
                .build()
        }
        return null
    }

    companion object {
        private const val PROGRESS_MAX = 100
    }
}

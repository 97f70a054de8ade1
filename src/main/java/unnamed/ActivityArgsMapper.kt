/*
 * Builds the conversation arguments for the Tweet detail screen from the activity arguments, an
 * optional Tweet and the owning user, copying tombstone, scribe, notification and RUX fields
 * across unchanged.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ActivityArgsMapper(
    private val userIdentifier: UserIdentifier,
) : ShareTweetLauncher {
    /**
     * Uses the ID of the given Tweet and falls back to the Tweet ID of the activity arguments.
     */
    override fun launch(activityArgs: TweetDetailActivity2Args, tweet: Tweet?): ContainerConversationArgs {
        // A given Tweet's ID wins over the one in the arguments, and the same number fills both
        // setId as text and setTweetId, e.g. 42 gives id "42" and tweetId 42.
        val tweetId: Long = tweet?.tweetId ?: activityArgs.tweetId.get()
        return ContainerConversationArgs.Builder(null)
            .setOwner(userIdentifier)
            .setId(tweetId.toString())
            .setTweet(tweet)
            .setTweetId(tweetId)
            .setUrtTombstoneInfo(activityArgs.urtTombstoneInfo)
            .setUrtTombstoneDisplayType(activityArgs.urtTombstoneDisplayType)
            .setScribeItem(activityArgs.scribeItem)
            .setTrackNotificationRenderTime(activityArgs.isTrackNotificationRenderTime)
            .setNotificationSettingsLink(activityArgs.notificationSettingsLink)
            .setRuxContext(activityArgs.ruxContext)
            .build()
    }
}

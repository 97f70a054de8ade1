/*
 * Turns tweet detail activity arguments into conversation container arguments. The tweet id is
 * taken from the loaded tweet when one is given, otherwise from the activity args, and is set both
 * as a number and as text. Timeline type is fixed at 61, and the remaining fields are copied
 * across unchanged.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CreateTweetArgsProvider(
    private val userIdentifier: UserIdentifier
) : ShareTweetLauncher {
    override fun launch(
        activityArgs: TweetDetailActivity2Args,
        tweet: Tweet2?
    ): ContainerConversationArgs {
        val tweetId = tweet?.tweetId ?: activityArgs.getTweetId().get()
        return ContainerConversationArgs.Builder(null)
            .setUserIdentifier(userIdentifier)
            .setTimelineType(61)
            .setTweetIdText(tweetId.toString())
            .setTweetId(tweetId)
            .setTombstoneInfo(activityArgs.getUrtTombstoneInfo())
            .setTombstoneDisplayType(activityArgs.getUrtTombstoneDisplayType())
            .setScribeItem(activityArgs.getScribeItem())
            .setTrackRenderTime(activityArgs.isTrackNotificationRenderTime())
            .setNotificationSettingsLink(activityArgs.getNotificationSettingsLink())
            .setRuxContext(activityArgs.getRuxContext())
            .build()
    }
}

/*
 * Opens a share menu for a tweet: each call builds a FollowActions menu for the owner with a new
 * FollowManager and the given scribe element and action, then shows it.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

class TweetShareLauncher(private val context: Context, private val owner: UserIdentifier) {

    private val shareMenu: ImpressionLogger = ImpressionLogger.create(context, null)

    fun shareTweet(tweet: Tweet, scribeElement: String, scribeAction: String) {
        FollowActions.Companion.builder(context, owner, shareMenu)
            .setTweet(tweet)
            .setFollowManager(FollowManager())
            .setScribeElement(scribeElement)
            .setScribeAction(scribeAction)
            .build()
            .show()
    }
}

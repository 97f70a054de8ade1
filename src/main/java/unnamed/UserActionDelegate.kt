/*
 * Carries out block, unblock and report actions on a user. Blocking first checks canBlock
 * asynchronously; only when that is true does it block, pass a long message to measureText and
 * cancel the result sink. Reporting builds a result key and opens it through the navigator.
 */
package unnamed

import android.content.res.Resources
import android.widget.Toast

class UserActionDelegate(
    private val resources: Resources, private val navigator: Navigator<*>,
    private val activityFinisher: ResultSink, private val toaster: LayoutCalculator,
    private val blockUserDelegateHelper: BlockUserDelegateHelper,
    private val attributionHelper: AttributionHelper
) {

    fun blockUser(user: TwitterUser) {
        // A null username becomes an empty string for both the check and the message.
        val displayName = user.username ?: ""
        blockUserDelegateHelper.canBlock(displayName).subscribeWith(object : LoggingSubscriber<Boolean>() {

            override fun handleResult(canBlock: Boolean) {
                if (canBlock) {
                    // The message and the cancel follow at once, without waiting for the block
                    // request to finish.
                    blockUserDelegateHelper.block(user.userId, null).subscribe()
                    toaster.measureText(
                        resources.getString(Strings.blocked_user_message, displayName),
                        Toast.LENGTH_LONG
                    )
                    activityFinisher.cancel()
                }
            }
        })
    }

    fun reportMoment(event: TweetEvent, user: TwitterUser, w: ReportDetails?) {
        val id = event.id
        val key = ActivityResultKey()
            .setPage("reportmoment")
            .setUserId(user.userId)
            .setTweetId(id.toLong())
            .setIsPromoted(false)
        // When report details carry a tweet id, the key also records that id as the reply target,
        // is marked as a retweet and takes its promoted flag from the fetched tweet's social
        // context.
        if (w != null) {
            val replyTo = w.tweetId
            if (replyTo != null) {
                val tweet = attributionHelper.fetchTweet(replyTo)
                key.setReplyToTweetId(replyTo.toLong())
                    .setIsPromoted(tweet!!.hasSocialContextInfo())
                    .setIsRetweet(true)
            }
        }
        navigator.open(key)
    }

    fun unblockUser(user: TwitterUser) {
        blockUserDelegateHelper.unblock(user.userId, null).subscribe()
    }
}

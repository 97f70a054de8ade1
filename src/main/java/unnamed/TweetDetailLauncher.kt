package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Launches the tweet detail screen.
 */
class TweetDetailLauncher(
    private val activity: FragmentActivity,
    private val viewHost: Lazy<TimelineItem6>,
    private val tweetDetailActivityLauncher: TweetIntentBuilder
) {

    /**
     * Opens the tweet detail screen for [tweet].
     */
    fun openTweetDetail(tweet: Tweet2) {
        // Starting is delegated entirely to the intent builder, configured with this tweet.
        tweetDetailActivityLauncher
            .withTweet(tweet)
            .start()
    }
}

/*
 * Opens a tweet by building a launch from the injected builder and starting it.
 */
package unnamed

class TweetDetailNavigator(tweetDetailActivityLauncher: TweetIntentBuilder) : TweetNavigator {
    private val launcher = tweetDetailActivityLauncher
    override fun navigateTo(tweet: Tweet2) {
        launcher.withTweet(tweet).start()
    }
}

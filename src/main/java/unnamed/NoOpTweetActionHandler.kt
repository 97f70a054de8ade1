/*
 * Implements TweetActionHandler with empty methods, except that opening a thread logs an
 * impression event.
 */
package unnamed

import android.app.Activity

class NoOpTweetActionHandler : TweetActionHandler {
    companion object {}

    override fun onTweetAction(tweet: Tweet, element: String, action: String) {
    }

    override fun onClientEventAction(
    actionEvent: ClientEventLog,
    tweet: Tweet?,
    element: String,
    action: String) {
    }

    override fun onThreadOpened(activity: Activity, activityArgs: TweetDetailActivity2Args) {
        val eventName = EventName.create("thread", "reader_mode", "", "view_thread", "impression")
        val uyVarA = ClientEventLog(eventName)
        // The item is picked in order. A present tweet builds it from the full tweet. Otherwise a
        // present tweet id builds one carrying only that id. Otherwise an empty ScribeItem is
        // logged.
        val scribeItem = when {
            activityArgs.tweet != null -> {
                val kf = activityArgs.tweet
                ScribeItemFactory.fromTweet(activity, kf!!, null)
            }
            activityArgs.tweetId.isPresent() -> ScribeItem.Builder().setTweetId(activityArgs.tweetId.get()).build()
            else -> ScribeItem()
        }
        Analytics.log(uyVarA.withItem(scribeItem))
    }

    override fun onThreadClosed() {
    }

    override fun onThreadResumed(activity: Activity, activityArgs: TweetDetailActivity2Args) {
    }

    override fun setScribeAssociation(ry: ScribeAssociation?) {
    }
}

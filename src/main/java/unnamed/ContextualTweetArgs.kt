/*
 * Carries a tweet and its hidden flag to an activity through Intent extras. toIntent writes both
 * values under private keys and fromIntent reads them back with the same keys, so the two methods
 * must stay in step.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

class ContextualTweetArgs(val contextualTweet: Tweet2, val isTweetHidden: Boolean) :
    ActivityArgs {
    override fun toIntent(context: Context, activityClass: Class<out Activity>?): Intent {
        return Intent(context, activityClass).apply {
            putExtra(ContextualTweetArgs.EXTRA_CONTEXTUAL_TWEET, contextualTweet)
            putExtra(ContextualTweetArgs.EXTRA_IS_TWEET_HIDDEN, isTweetHidden)
        }
    }

    companion object {
        private const val EXTRA_CONTEXTUAL_TWEET = "extra_contextual_tweet"
        private const val EXTRA_IS_TWEET_HIDDEN = "extra_is_tweet_hidden"

        fun fromIntent(intent: Intent): ContextualTweetArgs {
            // A missing tweet extra throws IllegalArgumentException instead of producing args with
            // no tweet.
            val tweet: Tweet2 = intent.getParcelableExtra(EXTRA_CONTEXTUAL_TWEET)
                ?: throw IllegalArgumentException("Tweet should not be null in intent")
            // A missing hidden flag reads as false.
            val isTweetHidden: Boolean = intent.getBooleanExtra(EXTRA_IS_TWEET_HIDDEN, false)
            return ContextualTweetArgs(tweet, isTweetHidden)
        }
    }

}

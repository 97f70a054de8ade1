/*
 * Wraps an intent that carries a tweet id extra. The create function builds a fresh intent holding
 * the id, fromIntent wraps an existing intent, and the constructor reads the extra once.
 */
package unnamed

import android.content.Intent
import com.twitter.app.common.base.IntentArgs

class TweetIntentArgs : IntentArgs {

    val tweetId: String?

    constructor(intent: Intent) : super(intent) {
        // Null when the intent has no tweet id extra.
        tweetId = mIntent.getStringExtra(EXTRA_TWEET_ID)
    }

    companion object {

        private const val EXTRA_TWEET_ID = "tweet_id"

        fun create(tweetId: String): TweetIntentArgs {
            val intent =
                Intent()
            intent.putExtra(EXTRA_TWEET_ID, tweetId)
            return TweetIntentArgs(intent)
        }

        fun fromIntent(intent: Intent): TweetIntentArgs {
            return TweetIntentArgs(intent)
        }
    }

}

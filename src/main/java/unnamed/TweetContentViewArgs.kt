/*
 * Creates TweetContentViewArgs from an Intent built by Builder. Each factory sets one extra,
 * either the Tweet2 under extra_tweet or the id under extra_tweet_id, and buildObject wraps the
 * builder's intent in a new instance.
 */
package unnamed

import android.content.Intent
import com.twitter.app.common.base.IntentArgs

class TweetContentViewArgs(intent: Intent) : TweetDetailActivity2Args(intent) {

    companion object {
        @JvmStatic
        fun forTweetId(tweetId: Long): TweetContentViewArgs {
            return Builder().setTweetId(tweetId).build()
        }

        @JvmStatic
        fun forTweet(tweet: Tweet2): TweetContentViewArgs {
            return Builder().setTweet(tweet).build()
        }
    }

    internal class Builder : IntentArgs.IntentArgsBuilder<TweetContentViewArgs, Builder>() {
        override fun buildObject(): TweetContentViewArgs = TweetContentViewArgs(mIntent)

        fun setTweet(tweet: Tweet2): Builder {
            mIntent.putExtra("extra_tweet", tweet)
            return this
        }

        fun setTweetId(tweetId: Long): Builder {
            mIntent.putExtra("extra_tweet_id", tweetId)
            return this
        }
    }
}

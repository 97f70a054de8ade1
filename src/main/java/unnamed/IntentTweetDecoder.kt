/*
 * Recovers a tweet from a launch intent, first via detail activity args, then the "tw" extra,
 * wrapping null if both miss.
 */
package unnamed

import android.content.Intent
import android.os.Parcelable

interface IntentTweetDecoder {
    fun extractTweetArgs(intentArgs: IntentArgs): ContextualTweetHolder {
        val launchIntent: Intent = intentArgs.intent

        var tweet: ContextualTweet? = TweetDetailActivityArgs(launchIntent).getTweet()
        if (tweet == null) {
            // A parcelable of another type yields null.
            val twPacked: Parcelable? = intentArgs.intent.getParcelableExtra("tw")
            tweet = if (twPacked is ContextualTweet) twPacked else null
        }

        return ContextualTweetHolder(tweet)
    }
}

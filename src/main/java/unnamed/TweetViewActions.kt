/*
 * Forwards like state to the view model and applies retweet changes to the current tweet before
 * re-emitting the view state; the other listener calls use the interface defaults.
 */
package unnamed

import com.twitter.tweetview.core.TweetViewViewModel

public class TweetViewActions(private val model: TweetViewViewModel) : ViewStateListener {
    override fun reset() = super.reset()

    override fun setVisible(hasLiked: Boolean) {
        model.setLiked(hasLiked)
    }

    override fun setEnabled(hasRetweeted: Boolean) {
        // Does nothing while the model has no view state.
        model.viewState?.let { viewState ->
            val contextualTweet = viewState.contextualTweet

            if (hasRetweeted) {
                contextualTweet.setFavorited(true)
                // Changes the count by one each call, for example 5 becomes 6 when true and 4 when
                // false.
                contextualTweet.retweetCount++
            } else {
                contextualTweet.setFavorited(false)
                contextualTweet.retweetCount--
            }

            // Emits a copy carrying the modified tweet so observers receive a new state object.
            model.emitViewState(viewState.copy(tweet = contextualTweet))
        }
    }

    override fun setSelected(isShared: Boolean) = super.setSelected(isShared)

    override fun setFocusable(isMuted: Boolean) = super.setFocusable(isMuted)
}

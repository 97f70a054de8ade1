package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

class TweetHeaderPositioner(private val tweetHeaderStub: ViewStub) {

    /**
     * Captured at construction because inflation removes the stub from its parent, after which the
     * stub's parent reads null.
     */
    private val parentView: ViewGroup = CastUtils.cast(tweetHeaderStub.parent)
    private var inflatedTweetHeader: View? = null

    /**
     * Allows for translating the tweet header.
     *
     * @param translationY Desired translation value in pixels.
     */
    fun updateTranslationY(translationY: Float) {
        // Ensure header is inflated first
        if (tweetHeaderStub.parent != null) {
            return
        }

        if (inflatedTweetHeader == null) {
            inflatedTweetHeader = parentView.findViewById<View>(tweetHeaderStub.inflatedId)
        }

        inflatedTweetHeader?.translationY = translationY
    }
}

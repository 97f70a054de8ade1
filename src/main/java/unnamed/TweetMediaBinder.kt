/*
 * Binds a tweet into a media container and later reports where the tweet's media sits as a
 * normalized crop box. bindTweet passes the container and tweet view to TweetMediaPresenter. Its
 * callback makes the view visible and records the tweet id. currentMediaCrop returns null until
 * that id is set, and also while the tweet view is not yet laid out. Otherwise it measures the
 * media view, trimmed by a horizontal inset, against its parent.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.twitter.tweetview.core.TweetView
import io.reactivex.Single

class TweetMediaBinder(private val context: Context, private val mediaContainer: ViewGroup, private val mainScheduler: MainScheduler) {

    private val tweetView = mediaContainer.findViewById<TweetView>(MediaViewIds.tweet_view)
    /**
     * Written only by the bind callback, so null means no tweet has been bound yet.
     */
    private var tweetId: Long? = null

    fun bindTweet(tweet: Tweet2): Single<MediaAttachment3> {
        return TweetMediaPresenter.bindMedia(
            mediaContainer = mediaContainer,
            tweetView = tweetView,
            mainScheduler = mainScheduler
        ) {
            tweetView.visibility = View.VISIBLE
            tweetId = tweet.tweetId
        }
    }

    fun currentMediaCrop(): FleetMediaBoundingBox? {
        // Copied into a local so that the null check smart-casts it to Long.
        val tweetId = tweetId
        return if (tweetId == null) null else Companion.calculateCrop(
            tweetView = tweetView,
            mediaContainer = mediaContainer,
            tweetId = tweetId
        )
    }

    companion object {
        private fun calculateCrop(tweetView: View, mediaContainer: View, tweetId: Long): FleetMediaBoundingBox? {
            if (!androidx.core.view.ViewCompat.isLaidOut(tweetView)) {
                return null
            }

            val tweetMediaView = mediaContainer.findViewById<SimpleDraweeView>(MediaViewIds.tweet_media)
            val inset = mediaContainer.resources.getDimensionPixelSize(MediaDimens.media_inset)

            // Top is 0 and bottom is the media view's height, while left and right are pulled in
            // by the inset on each side. For example, left 20, right 320 and inset 10 give 30 to
            // 310.
            val initialBounds = Bounds(
                left = tweetMediaView.left.toFloat() + inset.toFloat(),
                top = 0f,
                right = tweetMediaView.right.toFloat() - inset.toFloat(),
                bottom = tweetMediaView.bottom.toFloat() - tweetMediaView.top.toFloat()
            )
            val vb = ViewBoundsCalculator.computeBounds(tweetMediaView, initialBounds)

            // x and y are the center as fractions of the parent size. For example, centerX 150 in
            // a 300-wide parent gives x = 0.5.
            return FleetMediaBoundingBox(
                x = vb.centerX / vb.parentWidth,
                y = vb.centerY / vb.parentHeight,
                h = vb.width / vb.parentWidth,
                w = vb.height / vb.parentHeight,
                angle = tweetMediaView.rotation.toAngle(),
                mediaEntity = FleetMediaBoundingBox.MediaEntity.TweetEntity(tweetId.toString())
            )
        }
    }

    interface Factory {
        fun create(mediaContainer: ViewGroup): TweetMediaBinder
    }
}

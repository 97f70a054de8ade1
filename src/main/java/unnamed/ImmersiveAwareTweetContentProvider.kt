/*
 * Returns no content host for tweets that ImmersiveVideoViewDelegateBinder reports as immersive
 * video. All other tweets go to TweetContentHostProvider with their arguments unchanged. The base
 * provider is built with DisplayMode.DISABLED.
 */
package unnamed

import android.view.View
import com.twitter.explore.immersive.ui.videoplayer.ImmersiveVideoViewDelegateBinder

class ImmersiveAwareTweetContentProvider(
    areCardsAllowed: Boolean,
    renderableContentHostFactories: RenderableContentHostFactories
) :
    TweetContentHostProvider(areCardsAllowed, DisplayMode.DISABLED, renderableContentHostFactories) {

    /*
    * Immersive video tweets get no content host here.
    * */
    override fun createContentHost(
        tweet: Tweet,
        displayMode: DisplayMode,
        forceQuotedMediaCornerMode: Int?,
        fullVideoClickListener: View.OnClickListener?,
        tweetTimelineItem: TimelineItem3?
    ): RenderableContentHost? {
        // A null host means no content view is attached for this tweet.
        return if (ImmersiveVideoViewDelegateBinder.Companion.isImmersiveVideo(tweet)) {
            return null
        } else {
            super.createContentHost(
                tweet,
                displayMode,
                forceQuotedMediaCornerMode,
                fullVideoClickListener,
                tweetTimelineItem
            )
        }
    }
}

/*
 * Tweet content view that hands per-bind data to its AutoPlayTweetMediaView and exposes that
 * view's auto-playable item. Both members cast mediaView, so any other media view type throws
 * ClassCastException.
 */
package unnamed

import android.app.Activity

class AutoPlayTweetContentView(
    viewLifecycle: ViewLifecycle,
    activity: Activity,
    displayMode: Behaviour,
    hashtagHighlightComponentFactory: HashtagHighlightController,
    private val scribeAssociation: ScribeAssociation2?,
    private val displayLocation: DisplayLocation
) : BaseTweetContentView(
    viewLifecycle,
    activity,
    ActivityScopeFactory().create(activity), displayMode,
    hashtagHighlightComponentFactory
), AutoPlayable {
    override fun getAutoPlayableItem(): ItemViewHost {
        return (mediaView as AutoPlayTweetMediaView).getAutoPlayableItem()
    }

    /**
     * The media view receives the tweet, scribe association, display location and registry
     * playback config before the base class binds params.
     */
    override fun bind(params: TweetMediaBinder2.ItemHolder) {
        val tweetMediaView = mediaView as AutoPlayTweetMediaView
        tweetMediaView.tweet = params.contentSource
        tweetMediaView.scribeAssociation = scribeAssociation
        tweetMediaView.displayLocation = displayLocation
        tweetMediaView.playbackConfig =
                MediaServiceRegistry.getPlaybackConfig()
        super.bind(params)
    }
}

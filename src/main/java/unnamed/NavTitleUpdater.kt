/*
 * Sets the navigation title from a tweet result using the first case that matches. No tweet clears
 * the title. Next come annotated tweets when the feature is enabled, then voice room tweets. Any
 * other tweet gets a title chosen by hasFavorites.
 */
package unnamed

import dagger.Lazy

class NavTitleUpdater(
    private val navManagerLazy: Lazy<NavManager>
) : TweetResultListener {

    /**
     * The Dagger Lazy is resolved on first access and then cached.
     */
    val navManager: NavManager by lazy { navManagerLazy.get() }

    override fun onResult(tweetItem: DisplayTweet?) = when {
        tweetItem == null -> navManager.setTitle("")
        tweetItem.annotationTag != null && ValidationLimits.isAnnotationTitleEnabled() ->
            navManager.setTitle(TweetStrings.annotated_title)
        VoiceRoomsEntityCheck.isVoiceRoomsEntityTweet(tweetItem) ->
            navManager.setTitle(ReplayStrings.voice_room_title)
        else -> navManager.setTitle(if (tweetItem.hasFavorites()) TweetStrings.alternate_title else ActionLabels.default_title)
    }
}

package unnamed

import com.twitter.hashtaghighlight.HashtagHighlightViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Controller for handling image and gif hashtag highlights.
 */
class HashtagHighlightController(
    private val viewModelStore: StoreRepository,
    private val factory: DataInjector,
    private val scribeAssociation: ScribeAssociation2
) {

    enum class MediaType {
        GIF, IMAGE
    }

    /**
     * Creates a HashtagHighlightView for the hashtag of the Tweet
     *
     * @param tweet The underlying Tweet
     * @param mediaType The MediaType wants to display
     *
     * @return HashtagHighlightView, or null if the Tweet has no hashtag or social context or the feature is off
     */
    fun createView(
        tweet: Tweet2,
        mediaType: MediaType
    ): HashtagHighlightView? {
        // Only the last hashtag is used; a tweet with no hashtags gets no view.
        val hashtag = tweet.content.tweetEntities.hashtags.lastOrNull() ?: return null
        val tweetBody = tweet.socialContext ?: return null

        // This flag gates every media type, GIF included, not only images.
        if (!GifImageHashtagFlags.isImageHashtagHighlightEnabled) return null

        val hashtagUrtView = factory.create(HashtagHighlightViewArgs) {
            // The creation time names the auto view model, as it is the store key's timestamp.
            it.tagAutoViewModel(tweet.createdAtMillis.toString())
        }

        val getViewModelParams = getViewModelParams(tweet)
        @Suppress("UNCHECKED_CAST")
        val hashtagViewModel = ObjectUtils.castOrThrow(
            viewModelStore.requestStore(getViewModelParams),
            SingleValue::class.java
        ) as SingleValue<HashtagHighlightViewModel>

        // Holds the subscription so the callback can dispose of it itself.
        val viewModelHost = CompositeDisposable()
        viewModelHost.add(hashtagViewModel.subscribe { hashtagVM ->
            hashtagVM.updateHighlight(
                hashtag = hashtag,
                content = tweetBody,
                alt = tweet.secondaryText,
                mediaType = mediaType,
                scribeAssociation = scribeAssociation
            )
            // Disposes after the first emission, so the highlight is set only once.
            viewModelHost.dispose()
        })
        return HashtagHighlightView(hashtagUrtView.binder.getView(), tweet.createdAtMillis.toString(), viewModelStore)
    }

    /**
     * Builds the ViewModelStoreKey based on the underlying Tweet.
     *
     * @param tweet The underlying Tweet
     * @return ViewModelStoreKey
     */
    private fun getViewModelParams(tweet: Tweet2): ViewModelStoreKey {
        val scopeId = ViewModelScopes.DEFAULT_SCOPE_ID
        val timestamp = tweet.createdAtMillis.toString()
        val shouldCache = timestamp.isNullOrBlank() && scopeId == -1
        return if (shouldCache) {
            ViewModelStoreKey.Default(ViewModelKey(HashtagHighlightViewModel::class.java, ""))
        } else {
            // Scoped by the tweet's creation time, so each tweet gets its own view model.
            ViewModelStoreKey.ViewModelKeyImpl(ViewModelKey(HashtagHighlightViewModel::class.java, ""), scopeId, timestamp)
        }
    }
}

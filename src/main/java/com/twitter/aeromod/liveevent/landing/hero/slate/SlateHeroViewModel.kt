/*
 * Holds the slate hero's view state and updates it from module events. A media item of type 2 or 0
 * installs a new slate and clears the media entity and tweet. For a nonzero slate id it then loads
 * that tweet in the background. A hero click navigates to fullscreen only once a media entity and
 * a nonzero slate id both exist. Refresh and reset toggle attachment, and state changes copy
 * immersive into collapsed.
 */
package com.twitter.aeromod.liveevent.landing.hero.slate

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.MediaDestination
import unnamed.MediaItem
import unnamed.ModuleEventListener
import unnamed.NullableOptional
import unnamed.ProductStateNoneImpl
import unnamed.Slate
import unnamed.SlateHeroViewState
import unnamed.Tweet2
import unnamed.TweetRepository
import unnamed.createStore
import unnamed.parseLongOrDefault

/**
 * Feature slate hero view model.
 */
class SlateHeroViewModel(
    private val tweetRepository: TweetRepository,
    releaseCompletable: CompletableAction
) : MviViewModel<SlateHeroViewState, ProductStateNoneImpl, MediaDestination>(releaseCompletable,
    SlateHeroViewState()
),
    ModuleEventListener {

    override val intents by createStore<ProductStateNoneImpl> {
        registerProcessor(ProductStateNoneImpl.HeroClicked::class) {
            enqueueIntent { state ->
                // If a feature slate media entity hasn't been loaded, do nothing
                if (state.mediaEntity != null && getSlateId(state.slate) != 0L) {
                    setEffect(MediaDestination.NavigateToFullscreen(
                            state.mediaEntity, getSlateId(state.slate)))
                }
            }
        }
    }

    override fun onStateChanged(immersive: Boolean, overlap: Boolean) {
        modifyState { copy(collapsed = immersive) }
    }

    override fun onReset() {
        modifyState { copy(attached = false) }
    }

    override fun onAction(item: MediaItem) {
        // Type 2 items carry a slate, type 0 items a fallback slate.
        if (item.type == 2) {
            item.slate?.let { onNewSlate(it) }
        } else if (item.type == 0) {
            item.fallbackSlate?.let { onNewSlate(it) }
        }
    }

    /**
     * Claims the same two types that onAction handles; onAction ignores items of any other type.
     */
    override fun onModuleType(type: Int) = type == 2 || type == 0

    override fun onRefresh() {
        modifyState { copy(attached = true) }
    }

    private fun onNewSlate(newSlate: Slate) {
        modifyState { copy(slate = newSlate, mediaEntity = null, tweet = null) }
        // Load the tweet behind the slate.
        getSlateId(newSlate).let {
            if (it != 0L) {
                enqueueIntent { fetchSlateTweet(it, newSlate.id) }
            }
        }
    }

    private fun fetchSlateTweet(slateId: Long, newSlateId: String) {
        tweetRepository.getTweet(slateId)
            .compose(NullableOptional.presentValuesTransformer())
            .filter { isTweetValid(it) }
            .map { createTweetPair(newSlateId, it) }
            .openAndForget { pair ->
                enqueueIntent { state ->
                    if (state.attached && slateId == state.slate?.let { getSlateId(it) }) {
                        modifyState { copy(mediaEntity = pair.second, tweet = pair.first) }
                    }
                }
            }
    }

    private fun isTweetValid(tweet: Tweet2): Boolean {
        // Only promoted tweets pass the filter, so a tweet that isn't promoted leaves mediaEntity
        // null and hero clicks do nothing.
        return tweet.isPromoted
    }

    /**
     * The second part is null when the tweet has no child for the slate id, and that null is what
     * becomes mediaEntity.
     */
    private fun createTweetPair(newSlateId: String, tweet: Tweet2) = tweet to tweet.getChildrenByType(newSlateId).orElse(null)

    /**
     * A null slate gives 0, and every caller here treats 0 as having no usable id.
     */
    private fun getSlateId(slate: Slate?) = if (slate != null) slate.numericId.parseLongOrDefault(0L) else 0L
}

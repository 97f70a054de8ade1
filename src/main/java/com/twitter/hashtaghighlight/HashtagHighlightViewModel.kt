/*
 * Holds the state for a hashtag highlight shown over image or GIF media, and reports clicks on it.
 * updateHighlight builds the Loaded state from a hashtag entity: it shortens the display text and
 * measures its length per media type, and picks the avatar flag. A later Load intent reads that
 * state, sends a ShowHashtag effect with the full text and logs a promoted click and a client
 * click. So updateHighlight must run before Load has any effect.
 */
package com.twitter.hashtaghighlight

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.Analytics
import unnamed.ClientEventLog
import unnamed.CompletableAction
import unnamed.EventName
import unnamed.GifImageHashtagFlags
import unnamed.HashTag
import unnamed.HashtagHighlightEffect
import unnamed.HashtagHighlightIntent
import unnamed.HashtagHighlightState
import unnamed.HashtagMedia
import unnamed.HashtagTruncator
import unnamed.PromotedEvent
import unnamed.PromotedEventLog
import unnamed.PromotedTweetInfo
import unnamed.ScribeAssociation
import unnamed.weaver

class HashtagHighlightViewModel(
    releaseCompletable: CompletableAction
) : MviViewModel<HashtagHighlightState, HashtagHighlightIntent, HashtagHighlightEffect>(
    releaseCompletable,
    HashtagHighlightState.Initial
) {

    override val intents by weaver {
        onIntent<HashtagHighlightIntent.Load> {
            // Nothing is sent or logged while the state is still Initial or any other non-Loaded
            // state.
            stateChange { state ->
                if (state is HashtagHighlightState.Loaded) {
                    // The effect carries the full hashtag text, not the shortened display text.
                    send(HashtagHighlightEffect.ShowHashtag(state.hashtagText))
                    logHashtagClick(state.promotedData, state.scribeAssociation)
                }
            }
        }
    }

    /**
     * Logs two events for each click: a promoted hashtag click built from promotedData, which may
     * be null, and a client event under the page from scribeAssociation.
     */
    private fun logHashtagClick(
        promotedData: PromotedTweetInfo?,
        scribeAssociation: ScribeAssociation
    ) {
        Analytics.log(
            PromotedEventLog.builder(PromotedEvent.HASHTAG_CLICK, promotedData).build()
        )

        // The second part of the event name is left empty.
        val hashtagHighlightEventNamespace = EventName.of(
            scribeAssociation.page,
            "",
            "tweet",
            "hashtag_highlight_image",
            "click"
        )
        Analytics.log(
            ClientEventLog(
                hashtagHighlightEventNamespace
            )
        )
    }

    fun updateHighlight(
        hashtagEntity: HashTag,
        promotedContent: PromotedTweetInfo,
        prefix: String?,
        mediaType: HashtagMedia.MediaType,
        scribeAssociation: ScribeAssociation
    ) {
        setState {
            // Both the shortening and the length depend on the media type, and the length is
            // measured on the shortened text.
            val displayHashtagText = HashtagTruncator.truncateHashtag(hashtagEntity.text, mediaType)
            val hashtagText = hashtagEntity.text
            val displayHashtagLength = HashtagTruncator.hashtagLength(displayHashtagText, mediaType)
            HashtagHighlightState.Loaded(
                prefixText = prefix,
                hashtagText = hashtagText,
                displayHashtagText = displayHashtagText,
                promotedData = promotedContent,
                showAvatar = when (mediaType) {
                    // The when expression must cover every media type, so a new type needs its own
                    // branch here.
                    HashtagMedia.MediaType.IMAGE -> GifImageHashtagFlags.isImageHashtagShowAvatar()
                    HashtagMedia.MediaType.GIF -> GifImageHashtagFlags.isGifHashtagShowAvatar()
                },
                displayHashtagLength = displayHashtagLength,
                scribeAssociation = scribeAssociation
            )
        }
    }

    companion object
}

/*
 * Turns overlay event streams into the overlay's view state and keeps the shared sticker selection
 * helper in step. Selecting a sticker, adding a sticker or selecting a tweet each replaces the
 * whole state. Adding or removing a sticker also marks it selected or unselected in the helper,
 * and the overlays-cleared intent empties the helper.
 */
package com.twitter.app.fleets.page.thread.compose.overlay

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.EmptyMarker
import unnamed.FleetOverlayViewDelegate.OverlayAction
import unnamed.FleetSticker
import unnamed.PublishSubject
import unnamed.StickerSelectionState
import unnamed.Tweet
import unnamed.weaver

/**
 * The first state is StickerAdded with no sticker, so the view starts with neither a sticker nor a
 * tweet set.
 */
class FleetOverlayContainerViewModel(
    private val stickerContainerHelper: StickerSelectionState,
    private val stickerSelectedObservable: PublishSubject<String>,
    private val tweetSelectedObservable: PublishSubject<Tweet>,
    private val stickerAddedObservable: PublishSubject<FleetSticker>,
    private val stickerRemovedObservable: PublishSubject<String>,
    private val releaseCompletable: CompletableAction
) : MviViewModel<OverlayAction, ViewState>(
    releaseCompletable,
    ViewState.StickerAdded()
) {

    sealed class ViewState : EmptyMarker {
        data class StickerSelected(
            val stickerId: String,
        ) : ViewState()

        data class TweetSelected(
            val tweet: Tweet?
        ) : ViewState()

        data class StickerAdded(val sticker: FleetSticker? = null) : ViewState()
    }

    init {
        stickerSelectedObservable.observe { stickerId ->
            setState {
                ViewState.StickerSelected(stickerId)
            }
        }

        stickerAddedObservable.observe { sticker ->
            setState {
                ViewState.StickerAdded(sticker)
            }

            // Along with the StickerAdded state, the new sticker is marked selected in the helper.
            stickerContainerHelper.setStickerSelected(sticker, true)
        }

        // Removal updates only the helper: the sticker is found by the removed id and unselected,
        // and the view state is left unchanged.
        stickerRemovedObservable.observe { stickerId ->
            stickerContainerHelper.setStickerSelected(stickerContainerHelper.findStickerByUrl(stickerId), false)
        }

        tweetSelectedObservable.observe { tweet ->
            setState {
                ViewState.TweetSelected(tweet)
            }
        }
    }

    override val intents by weaver {
        on(OverlayAction.OverlaysCleared::class) {
            stickerContainerHelper.clearStickers()
        }
    }
}

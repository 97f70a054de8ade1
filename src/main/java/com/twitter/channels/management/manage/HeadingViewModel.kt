/*
 * Drives the heading row's pin and edit state as an MVI view model. The initial PinnedState is
 * chosen once at construction from the item and the two repositories. After that, state changes
 * along two paths: selection updates reach ToggleResultHandler, and HeadingClicked intents reach
 * EditIntentHandler, which also emits scribe or edit-request effects. Both handlers keep a
 * reference to this view model and call its setState and sendEffect.
 */
package com.twitter.channels.management.manage

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.ChannelEditRepo
import unnamed.ClientEventLog
import unnamed.CollectionPinOrderManager
import unnamed.CompletableAction
import unnamed.ComposerEvent
import unnamed.ListSelectionState
import unnamed.ManageItem.CompletedDestination
import unnamed.ManageScribeEvents
import unnamed.MviIntentTransformerBuilder
import unnamed.PinnedListsConfig
import unnamed.PinnedState
import unnamed.ScreenState
import unnamed.weaver

/**
 * ViewModel for the heading row of the channel management screen.
 */
class HeadingViewModel(
    item: CompletedDestination,
    releaseCompletable: CompletableAction,
    private val orderRepo: CollectionPinOrderManager,
    private val channelEditRepo: ChannelEditRepo,
    managementEditRepo: ListSelectionState
) : MviViewModel<PinnedState, ComposerEvent, ScreenState>(
    releaseCompletable,
    if (item == CompletedDestination.SuccessDestination) {
        // Only the success item reflects the edit state; every other item starts unpinned
        when {
            // Pinnable wins over the editable flag: when isPinnable() is true,
            // isInitiallyEnabled() is never consulted.
            channelEditRepo.isPinnable() -> PinnedState.PinnedMarker
            else -> PinnedState.PinnedEditable(
                isEditable = managementEditRepo.isInitiallyEnabled()
            )
        }
    } else {
        PinnedState.UnpinnedMarker
    }
) {

    init {
        // Each value the selection observable emits becomes the isEditable flag, but only for
        // SuccessDestination; other items ignore it and keep their initial state.
        subscribeUntilReleased(managementEditRepo.observable, onNext = ToggleResultHandler(item, this@HeadingViewModel))
    }

    override val intents: MviIntentTransformerBuilder<ComposerEvent> by weaver {
        register(ComposerEvent.HeadingClicked::class, EditIntentHandler(this@HeadingViewModel))
    }

    /**
     * Factory for constructing [HeadingViewModel] instances via assisted injection.
     */
    interface Factory {
        fun create(
            item: CompletedDestination,
            releaseCompletable: CompletableAction
        ): HeadingViewModel
    }

    private class EditIntentHandler(
        private val model: HeadingViewModel
    ) : (ComposerEvent.HeadingClicked) -> Unit {
        override fun invoke(it: ComposerEvent.HeadingClicked) {
            when {
                // Branches are checked in order, so with the config enabled a click only requests
                // the edit screen and neither scribes nor changes state.
                PinnedListsConfig.isEnabled() ->
                    model.sendEffect(ScreenState.EditRequested)

                // While editing, a click acts as done: it logs the done event and returns the row
                // to PinnedMarker.
                model.channelEditRepo.isEditing() -> {
                    model.sendEffect(ScreenState.Scribe(ClientEventLog(ManageScribeEvents.doneClick())))
                    model.setState { PinnedState.PinnedMarker }
                }
                else -> {
                    model.sendEffect(ScreenState.Scribe(ClientEventLog(ManageScribeEvents.editClick())))
                    // The pin-order change is started through runUntilReleased, and only then does
                    // the row become editable.
                    model.runUntilReleased(model.orderRepo.startOrderChange())
                    model.setState { PinnedState.PinnedEditable(isEditable = true) }
                }
            }
        }
    }

    private class ToggleResultHandler(private val item: CompletedDestination, private val model: HeadingViewModel) : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
            if (item == CompletedDestination.SuccessDestination) {
                model.setState { PinnedState.PinnedEditable(isEditable = value) }
            }
        }
    }
}

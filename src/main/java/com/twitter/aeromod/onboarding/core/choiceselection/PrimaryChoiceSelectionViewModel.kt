/*
 * MVI view model that keeps the chosen option in state. ItemSelected records a new choice and
 * emits ClearSelection. None confirms the current choice by emitting its position in the options
 * list.
 */
package com.twitter.aeromod.onboarding.core.choiceselection

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.ChoiceSelectionState
import unnamed.ChoiceSelectionViewOptions
import unnamed.ItemAction
import unnamed.LabeledPair
import unnamed.ReleaseCompletable
import unnamed.SelectionIntent
import unnamed.createStore

class PrimaryChoiceSelectionViewModel(viewOptions: ChoiceSelectionViewOptions, releaseCompletable: ReleaseCompletable) :
    MviViewModel<ChoiceSelectionState, ItemAction, SelectionIntent>(releaseCompletable, ChoiceSelectionState()) {
    private val choices: List<LabeledPair> = viewOptions.choices

    override val intents by createStore<ChoiceSelectionState, ItemAction, SelectionIntent>(this) {
        // Nothing is emitted when no choice is selected; a selected item missing from choices
        // would give index -1.
        registerProcessor(ItemAction.None::class) {
            withState { state ->
                state.selectedChoice?.let { choice: LabeledPair ->
                    emitEvent(SelectionIntent.ConfirmSelection(choices.indexOf(choice)))
                }
            }
        }
        registerProcessor(ItemAction.ItemSelected::class) { intent ->
            withState { state ->
                if (state.selectedChoice != intent.item) {
                    // State is updated before the event, so the new selection is already stored
                    // when ClearSelection is emitted.
                    setState { withSelection(true, intent.item) }
                    emitEvent(SelectionIntent.ClearSelection)
                }
            }
        }
    }
}

/*
 * Maps the two show-code intents to navigation events in an MVI view model whose starting state is
 * built from the subtask's arguments.
 */
package com.twitter.aeromod.onboarding.core.showcode

import com.twitter.app.arch.mvi.MviViewModel

import unnamed.CompletableAction
import unnamed.NavigationEvent
import unnamed.ShowCodeArgs
import unnamed.ShowCodeIntent
import unnamed.ShowCodeState
import unnamed.TaskArgs
import unnamed.createStore

/**
 * The TaskArgs must be ShowCodeArgs; any other type throws ClassCastException while the initial
 * state is built.
 */
class ShowCodeViewModel(releaseCompletable: CompletableAction, subtaskProperties: TaskArgs) :
    MviViewModel<ShowCodeState, ShowCodeIntent, NavigationEvent>(
        releaseCompletable = releaseCompletable,
        initialState = ShowCodeState(
            subtaskProperties as ShowCodeArgs
        )
    ) {

    override val intents by createStore<ShowCodeIntent> {
        // Forwards the intent's link as the navigation payload.
        processor<ShowCodeIntent.ShowQrCodeIntent> { intent ->
            dispatchAction(NavigationEvent.NavigationEventLink(intent.link))
        }
        // Emits the empty navigation event, carrying nothing from the intent.
        processor<ShowCodeIntent.ShowTextCodeIntent> {
            dispatchAction(NavigationEvent.NavigationEventEmpty)
        }
    }
}

/*
 * Holds the view state for the topics tagging stub, which starts from its default and becomes
 * enabled when the dispatcher reports a room description. It takes no intents and emits no
 * effects, because both of those type arguments are Nothing.
 */
package com.twitter.rooms.ui.topics.main

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.RoomDescriptionDispatcher
import unnamed.RoomTopicsTaggingStubViewState

class RoomTopicsTaggingStubViewModel(
    releaseCompletable: CompletableAction,
    roomDescriptionDispatcher: RoomDescriptionDispatcher
) : MviViewModel<RoomTopicsTaggingStubViewState, Nothing, Nothing>(
    releaseCompletable,
    RoomTopicsTaggingStubViewState()
) {
    init {
        // Enables the state once a room description is dispatched, if it is not enabled yet.
        observe(roomDescriptionDispatcher.observeDescription()) {
            // The state is read before it is set, so later descriptions leave an already enabled
            // state unchanged.
            updateState { state ->
                if (!state.enabled) {
                    setState {
                        copy(
                            enabled = true
                        )
                    }
                }
            }
        }
    }
}

/*
 * Sets the room entrypoint view state once from a feature flag at construction, then registers a
 * processor that answers each FontState.Default intent with a LoadState2 side effect chosen per
 * user.
 */
package com.twitter.rooms.entrypoint

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.util.user.UserIdentifier
import unnamed.CompletableAction
import unnamed.FeatureFlags
import unnamed.FontState
import unnamed.IntentProcessorRegistry
import unnamed.LoadState2
import unnamed.RoomEntrypointViewState
import unnamed.createStore

class RoomEntrypointViewModel(
    releaseCompletable: CompletableAction,
    userIdentifier: UserIdentifier
) : MviViewModel<RoomEntrypointViewState, FontState, LoadState2>(
    releaseCompletable,
    RoomEntrypointViewState(isEntrypointEnabled = FeatureFlags.isEntrypointEnabled())
) {

    override val intents: IntentProcessorRegistry<FontState> by
        createStore<FontState>(this) {
            // The per-user check runs each time a Default intent arrives, unlike the entrypoint
            // flag, which is read only once when the initial state is built.
            registerProcessor(FontState.Default::class) {
                // Pick the side effect depending on the welcome dialog feature check
                if (FeatureFlags.isFeatureEnabled(
                        "welcome_dialog_creation",
                        userIdentifier
                    )
                ) {
                    emitSideEffect(LoadState2.Idle)
                } else {
                    emitSideEffect(LoadState2.Loading)
                }
            }
        }
}

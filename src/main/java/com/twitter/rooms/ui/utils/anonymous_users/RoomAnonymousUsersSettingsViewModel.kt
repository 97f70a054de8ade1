/*
 * Backs the anonymous users settings screen, whose initial view state is built from the given
 * args. Its only handled intent, SentinelObject, makes it emit an OpenShareSpaceToExternalApp
 * effect carrying the room id from the current state.
 */
package com.twitter.rooms.ui.utils.anonymous_users

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.rooms.audiospace.anonymous_users.RoomAnonymousUsersSettingsArgs
import com.twitter.rooms.manager.RoomStateManager
import unnamed.CompletableAction
import unnamed.RoomAnonymousUsersSettingsEffect
import unnamed.RoomAnonymousUsersSettingsIntent
import unnamed.RoomAnonymousUsersSettingsViewState
import unnamed.weaver

class RoomAnonymousUsersSettingsViewModel(

    private val roomStateManager: RoomStateManager,
    args: RoomAnonymousUsersSettingsArgs,
    releaseCompletable: CompletableAction
) : MviViewModel<RoomAnonymousUsersSettingsViewState, RoomAnonymousUsersSettingsIntent, RoomAnonymousUsersSettingsEffect>(
    releaseCompletable, RoomAnonymousUsersSettingsViewState.fromArgs(args)
) {
    override val intents by weaver {
        onIntent(RoomAnonymousUsersSettingsIntent.SentinelObject::class) {
            // The effect is dispatched inside updateState so that roomId is read from the state at
            // the moment the intent arrives, not from the initial args.
            updateState {
                dispatch(
                    RoomAnonymousUsersSettingsEffect.OpenShareSpaceToExternalApp(it.roomId)
                )
            }
        }
    }
}

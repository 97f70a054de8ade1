package com.twitter.rooms.ui.core.replay

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.rooms.model.helpers.RoomUserItem
import unnamed.CompletableAction
import unnamed.ParticipantRole2
import unnamed.RoomReplayConsumptionViewState
import unnamed.SpaceParticipantRole
import unnamed.UiAction

/**
 * The view model of a space's replay screen: the host and the speaker now talking, the follow
 * state of the host, the playback position and speed. Its handlers in this package change the
 * state and send the screen its UiActions (dismiss, open a profile, ...) as effects.
 */
internal class RoomReplayConsumptionViewModel(
    releaseCompletable: CompletableAction,
    initialState: RoomReplayConsumptionViewState = RoomReplayConsumptionViewState(),
) : MviViewModel<RoomReplayConsumptionViewState, Any, UiAction>(
    releaseCompletable = releaseCompletable,
    initialState = initialState
) {
    fun emitUiAction(action: UiAction) = emitEffect(action)

    /** Runs block with the current state, as an intent's handler does. */
    fun updateStateFromIntent(block: (RoomReplayConsumptionViewState) -> Unit) = withState(block)

    /** The role shown for a speaker: host, cohost or speaker; unknown when there is none. */
    fun speakerRoleOf(user: RoomUserItem?): ParticipantRole2 = when {
        user == null -> ParticipantRole2.UNKNOWN
        user.isPrimaryAdmin -> ParticipantRole2.HOST
        user.status == SpaceParticipantRole.ADMIN -> ParticipantRole2.COHOST
        else -> ParticipantRole2.SPEAKER
    }
}

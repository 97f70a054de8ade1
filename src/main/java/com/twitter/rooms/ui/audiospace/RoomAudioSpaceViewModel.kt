package com.twitter.rooms.ui.audiospace

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.ChatDetailAction
import unnamed.CompletableAction
import unnamed.RoomState
import unnamed.ShareSheetAction
import unnamed.TabFilterHolder
import unnamed.weaver

/**
 * The view model of the space screen: its state is the room's (RoomState), each click of the
 * screen (a ChatDetailAction) goes to its handler in this package, and the sheets, prompts and
 * shares that the screen is to show go out as effects (ShareSheetAction). filterHolder carries the
 * participant list's filter.
 */
class RoomAudioSpaceViewModel(
    releaseCompletable: CompletableAction,
    val filterHolder: TabFilterHolder,
    initialState: RoomState = RoomState(),
) : MviViewModel<RoomState, ChatDetailAction, ShareSheetAction>(
    releaseCompletable = releaseCompletable,
    initialState = initialState
) {

    /** Runs block with the current state. */
    fun readState(block: (RoomState) -> Unit) = withState(block)

    /** Marks the room as loading again. */
    fun resetState() = setState(ResetStateUpdate)

    override val intents by weaver {
        on(ChatDetailAction.DismissRequested::class, ChatActionHandler(this@RoomAudioSpaceViewModel))
        on(ChatDetailAction.ResetClicked::class, ClearStateHandler(this@RoomAudioSpaceViewModel))
        on(ChatDetailAction.ShowRequestsClicked::class, ShowRequestsHandler(this@RoomAudioSpaceViewModel))
        on(ChatDetailAction.ParticipantsClicked::class, CancelJobHandler(this@RoomAudioSpaceViewModel))
        on(ChatDetailAction.InfoClicked::class, ParticipantNameHandler(this@RoomAudioSpaceViewModel))
    }
}

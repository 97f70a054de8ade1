package com.twitter.rooms.ui.utils.profile

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import unnamed.CompletableAction
import unnamed.ProfileAction
import unnamed.ReactionSheetEvent
import unnamed.RoomProfileViewState
import unnamed.weaver

/**
 * The view model of a participant's profile sheet in a space. Each intent of the sheet goes to its
 * handler in this package, which reads or changes the sheet's state and sends the sheet its
 * actions (ProfileAction) as effects.
 */
class RoomProfileViewModel(
    releaseCompletable: CompletableAction,
    initialState: RoomProfileViewState = RoomProfileViewState(),
) : MviViewModel<RoomProfileViewState, ReactionSheetEvent, ProfileAction>(
    releaseCompletable = releaseCompletable,
    initialState = initialState
) {

    /** Sends the sheet an action: a confirmation to show, a conversation or picker to open, a dismissal. */
    fun sendProfileAction(action: ProfileAction) = emitEffect(action)

    override val intents: MviIntentTransformerBuilder<ReactionSheetEvent> by weaver {
        on(ReactionSheetEvent.CloseSheet::class, MuteHandler(this@RoomProfileViewModel))
        on(ReactionSheetEvent.BackPressed::class, SettingsDismissHandler(this@RoomProfileViewModel))
        on(ReactionSheetEvent.PrivateReactionButtonLongClicked::class, SettingsSelectedHandler(this@RoomProfileViewModel))
        on(ReactionSheetEvent.EmojiColorSelected::class, ReactionMapIntentHandler(this@RoomProfileViewModel))
        on(ReactionSheetEvent.ShowSettings::class, NoOpIntentHandler)
    }
}

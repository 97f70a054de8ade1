/*
 * Reacts to BackPressed by dispatching ProfileAction.Dismissed; it reads no state.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ProfileAction
import unnamed.ReactionSheetEvent

internal class SettingsDismissHandler(private val model: RoomProfileViewModel) :
    (ReactionSheetEvent.BackPressed) -> Unit {

    override fun invoke(intent: ReactionSheetEvent.BackPressed) {
        model.dispatchAction(ProfileAction.Dismissed)
    }
}

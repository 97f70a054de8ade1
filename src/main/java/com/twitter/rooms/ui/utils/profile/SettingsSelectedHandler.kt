/*
 * Reacts to PrivateReactionButtonLongClicked by opening the color picker for the pressed
 * reaction's emoji type.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ProfileAction
import unnamed.ReactionOption
import unnamed.ReactionSheetEvent

internal class SettingsSelectedHandler(private val model: RoomProfileViewModel) :
    (ReactionSheetEvent.PrivateReactionButtonLongClicked) -> Unit {

    override fun invoke(intent: ReactionSheetEvent.PrivateReactionButtonLongClicked) {
        // The plain as cast throws ClassCastException if settingsType is not a
        // ReactionOption.Reaction.
        model.dispatchAction(ProfileAction.OpenColorPicker((intent.settingsType as ReactionOption.Reaction).emojiType))
    }
}

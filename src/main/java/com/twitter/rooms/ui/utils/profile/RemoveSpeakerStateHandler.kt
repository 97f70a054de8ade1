/*
 * Shows the remove-speaker sheet and sends a confirmation to remove the audio space user, by
 * username, as speaker.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ProfileAction
import unnamed.RoomProfileViewState

internal class RemoveSpeakerStateHandler(private val model: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(it: RoomProfileViewState) = handleRemoveSpeakerState(it)

    private fun handleRemoveSpeakerState(state: RoomProfileViewState) {
        // With no user, this throws before the sheet is shown.
        val user = state.audioSpaceUser ?: error("twitterUserId missing")
        model.roomView.showRemoveSpeakerSheet()
        model.sendProfileAction(ProfileAction.ConfirmRemoveAsSpeaker(user.username))
    }
}

/*
 * Reacts to a ToggleEmojiPicker event by giving model.withState a ProfileTapStateHandler; the
 * event's contents are not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class ProfileTapHandler(private val model: RoomProfileViewModel) : (ReactionSheetEvent.ToggleEmojiPicker) -> Unit {
    override fun invoke(it: ReactionSheetEvent.ToggleEmojiPicker) = handleProfileTap(it)

    private fun handleProfileTap(it: ReactionSheetEvent.ToggleEmojiPicker) = model.withState(ProfileTapStateHandler(model))
}

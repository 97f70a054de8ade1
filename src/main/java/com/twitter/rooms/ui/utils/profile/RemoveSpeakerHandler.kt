/*
 * Reacts to a NavigateBack event by giving model.withState a RemoveSpeakerStateHandler; the
 * event's contents are not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class RemoveSpeakerHandler(private val model: RoomProfileViewModel) : (ReactionSheetEvent.NavigateBack) -> Unit {
    override fun invoke(it: ReactionSheetEvent.NavigateBack) = handleRemoveSpeaker(it)

    private fun handleRemoveSpeaker(it: ReactionSheetEvent.NavigateBack) = model.withState(RemoveSpeakerStateHandler(model))
}

/*
 * Reacts to a PressReaction event by reading the current view state and handing it to
 * AudioSpaceNoticeUpdater.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class AudioSpaceNoticeHandler(private val model: RoomProfileViewModel) :
    (ReactionSheetEvent.PressReaction) -> Unit {

    override fun invoke(intent: ReactionSheetEvent.PressReaction) {
        model.withState(AudioSpaceNoticeUpdater(model))
    }
}

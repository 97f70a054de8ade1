/*
 * Reacts to a LoadMore event by resetting the room view's profile display directly, without
 * reading view state.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class ResetHandler(private val model: RoomProfileViewModel) : (ReactionSheetEvent.LoadMore) -> Unit {
    override fun invoke(it: ReactionSheetEvent.LoadMore) = handleReset(it)

    private fun handleReset(it: ReactionSheetEvent.LoadMore) {
        model.roomView.resetProfileView()
    }
}

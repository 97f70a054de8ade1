/*
 * Reacts to a FlagMessage event by giving model.withState a BlockStateHandler; the event's own
 * contents are not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class BlockHandler(private val model: RoomProfileViewModel) : (ReactionSheetEvent.FlagMessage) -> Unit {
    override fun invoke(it: ReactionSheetEvent.FlagMessage) = handleBlock(it)

    private fun handleBlock(it: ReactionSheetEvent.FlagMessage) = model.withState(BlockStateHandler(model))
}

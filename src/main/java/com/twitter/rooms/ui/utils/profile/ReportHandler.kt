/*
 * Reacts to an OpenProfile event by giving model.withState a ReportStateHandler; the event's
 * contents are not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class ReportHandler(private val model: RoomProfileViewModel) : (ReactionSheetEvent.OpenProfile) -> Unit {
    override fun invoke(it: ReactionSheetEvent.OpenProfile) = handleReport(it)

    private fun handleReport(it: ReactionSheetEvent.OpenProfile) = model.withState(ReportStateHandler(model))
}

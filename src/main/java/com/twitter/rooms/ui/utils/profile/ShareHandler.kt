/*
 * Reacts to a RetryLoad event by giving model.withState a ShareStateHandler; the event's contents
 * are not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class ShareHandler(private val model: RoomProfileViewModel) : (ReactionSheetEvent.RetryLoad) -> Unit {
    override fun invoke(it: ReactionSheetEvent.RetryLoad) = handleShare(it)

    private fun handleShare(it: ReactionSheetEvent.RetryLoad) = model.withState(ShareStateHandler(model))
}

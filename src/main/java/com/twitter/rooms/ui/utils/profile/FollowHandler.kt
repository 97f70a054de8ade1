/*
 * Reacts to an ImpressionLogged event by giving model.withState a FollowStateHandler; the event's
 * contents are not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class FollowHandler(private val model: RoomProfileViewModel) : (ReactionSheetEvent.ImpressionLogged) -> Unit {
    override fun invoke(it: ReactionSheetEvent.ImpressionLogged) = handleFollow(it)

    private fun handleFollow(it: ReactionSheetEvent.ImpressionLogged) = model.withState(FollowStateHandler(model))
}

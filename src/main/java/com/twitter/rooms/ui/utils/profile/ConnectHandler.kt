/*
 * Reacts to a MoreOptions event by giving model.withState a ConnectStateHandler; the event's own
 * contents are not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class ConnectHandler(private val model: RoomProfileViewModel) : (ReactionSheetEvent.MoreOptions) -> Unit {
    override fun invoke(it: ReactionSheetEvent.MoreOptions) = handleConnect(it)

    private fun handleConnect(it: ReactionSheetEvent.MoreOptions) = model.withState(ConnectStateHandler(model))
}

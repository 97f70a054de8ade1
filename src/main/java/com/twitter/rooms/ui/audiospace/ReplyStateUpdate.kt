/*
 * Reducer that ConversationReplyHandler uses to copy a RoomState with spaceEntityReplyCount set to
 * a count.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

internal class ReplyStateUpdate constructor(private val value: Int) : ((RoomState) -> RoomState) {
    override fun invoke(p1: RoomState): RoomState {
        return p1.copy(spaceEntityReplyCount = value)
    }
}

/*
 * Selector returning the spaceEntityReplyCount field of a RoomState.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

internal object SpaceEntityReplyCountGetter {
    fun get(o: RoomState) = o.spaceEntityReplyCount
}

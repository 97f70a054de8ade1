/*
 * Selector returning the roomManagerType field of a RoomState.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

internal object RoomManagerTypeReader {
    fun get(o: RoomState) = o.roomManagerType
}

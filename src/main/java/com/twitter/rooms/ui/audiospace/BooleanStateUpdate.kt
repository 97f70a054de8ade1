/*
 * Reducer that copies a RoomState with isSpeaker set to the captured value, leaving other fields
 * unchanged.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

internal class BooleanStateUpdate constructor(private val value: Boolean) : ((RoomState) -> RoomState) {
    override fun invoke(p1: RoomState): RoomState {
        return p1.copy(isSpeaker = value)
    }
}

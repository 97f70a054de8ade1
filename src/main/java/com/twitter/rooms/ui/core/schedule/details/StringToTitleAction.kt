/*
 * Maps a string to a SetTitle room action carrying that string.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.RoomAction

internal object StringToTitleAction : (String) -> RoomAction {
    override fun invoke(it: String): RoomAction {
        return RoomAction.SetTitle(it)
    }
}

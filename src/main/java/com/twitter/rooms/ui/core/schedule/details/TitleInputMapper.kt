/*
 * Wraps each title input string, unchanged and even when empty, in a TitleChanged action.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.RoomScheduledSpaceDetailsAction

internal object TitleInputMapper : (String) -> RoomScheduledSpaceDetailsAction {

    override fun invoke(it: String): RoomScheduledSpaceDetailsAction = RoomScheduledSpaceDetailsAction.TitleChanged(it)
}

/*
 * State reducer that returns a copy with no settings panel shown and no team admin sheet pending.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState
import unnamed.SettingsPanel

internal object ClearStateReducer : (RoomState) -> RoomState {
    override fun invoke(setState: RoomState) = setState.copy(
        currentPanel = SettingsPanel.NONE,
        teamAdminSheetToOpen = null
    )
}

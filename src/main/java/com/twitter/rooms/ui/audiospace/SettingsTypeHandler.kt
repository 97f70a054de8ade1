/*
 * Ignores the room state and hands the settings type carried by the clicked button to the room
 * session manager.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction
import unnamed.RoomState

internal class SettingsTypeHandler(private val model: RoomAudioSpaceViewModel, private val action: ChatDetailAction.SettingsButtonClicked) : (RoomState) -> Unit {
    override fun invoke(it: RoomState) = model.roomSessionManager.setSettingsType(action.getSettingsType())
}

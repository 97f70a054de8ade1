/*
 * When chat details ask to be dismissed, reads the current room state and passes it to
 * ToggleDismissAction.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction

internal class ChatActionHandler(private val model: RoomAudioSpaceViewModel) : (ChatDetailAction.DismissRequested) -> Unit {
    override fun invoke(s: ChatDetailAction.DismissRequested) = model.withState(ToggleDismissAction(model))
}

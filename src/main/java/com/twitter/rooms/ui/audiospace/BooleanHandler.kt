/*
 * Callback that stores the Boolean it receives as the room state's isSpeaker flag by handing
 * BooleanStateUpdate to the model.
 */
package com.twitter.rooms.ui.audiospace

internal class BooleanHandler constructor(val model: RoomAudioSpaceViewModel) : ((Boolean) -> Unit) {
    fun onSpeakerStateChanged(isSpeaker: Boolean) {
        model.setState(BooleanStateUpdate(isSpeaker))
    }

    override fun invoke(p1: Boolean) = onSpeakerStateChanged(p1)
}

/*
 * Reducer that writes one speaker's talking status, role, name and avatar into the replay state
 * and keeps the speaker item too.
 */
package com.twitter.rooms.ui.core.replay

import com.twitter.rooms.model.helpers.RoomUserItem
import unnamed.RoomReplayConsumptionViewState

internal class UserTalkingStateUpdate(
    private val speaker: RoomUserItem,
    private val model: RoomReplayConsumptionViewModel
) : (RoomReplayConsumptionViewState) -> RoomReplayConsumptionViewState {
    override fun invoke(state: RoomReplayConsumptionViewState): RoomReplayConsumptionViewState {
        val avatarUrl = speaker.imageUrl
        val twitterName = speaker.name
        // The role comes from the same view model lookup that ReplaySpeakerStateUpdate uses, so
        // both reducers give a speaker the same role.
        val speakerRole = model.speakerRoleOf(speaker)
        // hasSpeaker follows isTalking, so a silent speaker's details are still stored while
        // hasSpeaker is false.
        return state.copy(
            hasSpeaker = speaker.isTalking,
            role = speakerRole,
            speakingName = twitterName,
            speakingAvatarURL = avatarUrl,
            speakerUserItem = speaker
        )
    }
}

/*
 * Reducer that rebuilds the speaker, host and space metadata fields of the replay state from one
 * audio space state, together with the speaker and host the caller chose.
 */
package com.twitter.rooms.ui.core.replay

import com.twitter.rooms.model.helpers.RoomUserItem
import unnamed.AudioSpaceState
import unnamed.RoomReplayConsumptionViewState

internal class ReplaySpeakerStateUpdate(
    private val speaker: RoomUserItem?,
    private val model: RoomReplayConsumptionViewModel,
    private val host: RoomUserItem?,
    private val audioState: AudioSpaceState,
    private val speakerPresent: Boolean
) : (RoomReplayConsumptionViewState) -> RoomReplayConsumptionViewState {
    /**
     * Fields handle null differently: host name, host avatar and title fall back to empty strings
     * and topics to an empty set, while speaker name, speaker avatar, start time, broadcast id and
     * replay start time stay null. Topics are reduced to their ids, so repeated ids collapse into
     * one.
     */
    override fun invoke(state: RoomReplayConsumptionViewState) = state.copy(
        isReplayPlaying = audioState.isReplayPlaying,
        isSpeakerPresent = speakerPresent,
        role = model.speakerRoleOf(speaker),
        speakerTwitterName = speaker?.name,
        speakerAvatarUrl = speaker?.imageUrl,
        hostTwitterName = host?.name ?: "",
        hostAvatarUrl = host?.imageUrl ?: "",
        title = audioState.metadata?.title ?: "",
        startTime = audioState.metadata?.startedAt,
        broadcastId = audioState.metadata?.broadcastId,
        hostUserItem = host,
        speakerUserItem = speaker,
        replayStartTime = audioState.metadata?.replayStartTime,
        isEditingStartTime = audioState.isEditingStartTime,
        selectedTopics = audioState.metadata?.topics?.map { it.topicId }?.toSet() ?: emptySet()
    )
}

/*
 * Turns a room state snapshot into an action that opens a clip preview, carrying the clip's time
 * range, the talking speaker and the primary admin.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ClipUtils
import unnamed.RoomState
import unnamed.ShareSheetAction

internal class ActiveSpeakerUpdater(
    private val model: RoomAudioSpaceViewModel
) : (RoomState) -> Unit {
    override fun invoke(state: RoomState) {
        // Room id and start time are both required; if either is null, the method returns before
        // anything is dispatched.
        val roomId = state.roomId ?: return
        val startTimeMs = state.startTimeMs ?: return
        // A recording room ends the clip at the clock's live elapsed time; otherwise the recorded
        // elapsed time is used.
        val endTimeMs =
            if (state.isRecording) {
                model.clock.liveElapsedMs()
            } else {
                model.clock.recordedElapsedMs()
            }
        val clipRange = ClipUtils.calculateClipRange(startTimeMs, endTimeMs)
        val primaryAdmin = state.participants.firstOrNull { it.isPrimaryAdmin }

        // Participants are searched before speakers, so a talking participant wins; the value is
        // null when nobody is talking.
        val activeSpeaker = (state.participants + state.speakers).firstOrNull { it.isTalking }
        model.dispatchAction(
            ShareSheetAction.OpenClipPreview(
                roomId = roomId,
                startTimeMs = clipRange.startMs,
                endTimeMs = clipRange.endMs,
                activeSpeakerAvatarUrl = activeSpeaker?.imageUrl,
                activeSpeakerName = activeSpeaker?.username,
                creatorUserId = primaryAdmin?.twitterUserIdLong,
                creatorUserName = primaryAdmin?.username,
                title = state.description
            )
        )
    }
}

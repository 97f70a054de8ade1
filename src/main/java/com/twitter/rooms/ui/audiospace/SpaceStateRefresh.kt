/*
 * Reducer that derives role and visibility flags from an AudioSpaceViewState captured at
 * construction and writes them into a copy of the given RoomState. Clippability of the space
 * clipping state drives the speaker-privilege flags, the manager type sets creator status, and the
 * model decides whether participant controls show.
 */
package com.twitter.rooms.ui.audiospace

import com.twitter.util.user.UserIdentifier
import unnamed.AudioSpaceViewState
import unnamed.FeatureFlags
import unnamed.RoomManagerType
import unnamed.RoomState
import unnamed.SpaceRoleHelper
import unnamed.isClippable

internal class SpaceStateRefresh constructor(private val audioSpaceState: AudioSpaceViewState, private val model: RoomAudioSpaceViewModel) : ((RoomState) -> RoomState) {
    override fun invoke(p1: RoomState): RoomState {
        val hasSpeakerRole = audioSpaceState.spaceClippingState.isClippable()
        val isCreator = audioSpaceState.roomManagerType == RoomManagerType.CREATION
        // This is true only when all three conditions hold; the feature flag is checked last, so
        // it is read only when the first two are true.
        val isSpaceRecorded = (hasSpeakerRole &&
                audioSpaceState.isSpaceRecording &&
                FeatureFlags.isEnabledForUser(UserIdentifier.getCurrent()))
        val hasDelegatedListeningControlsRole = hasSpeakerRole && SpaceRoleHelper.hasSpeakerRole(audioSpaceState)
        val showSpaceParticipantControls = model.canShowSpaceControls(audioSpaceState)
        val isListening = !hasSpeakerRole
        val showSpaceRecordingControls = isSpaceRecorded && audioSpaceState.isSpeakerInRoom
        // For example, a listener who is not the creator gets true, while a speaker in the room or
        // the creator gets false.
        val showListenerSharingView = !audioSpaceState.isSpeakerInRoom && !isCreator
        // hasSpeakerPrivileges and isListeningInASpeakerRole both take hasSpeakerRole, and
        // isListeningInAListenerRole is always its negation.
        return p1.copy(isCreator = isCreator,
                delegatedListeningControls = hasDelegatedListeningControlsRole,
                showSpaceParticipantControls = showSpaceParticipantControls,
                hasSpeakerPrivileges = hasSpeakerRole,
                isListeningInASpeakerRole = hasSpeakerRole,
                isListeningInAListenerRole = isListening,
                showSpaceRecordingControls = showSpaceRecordingControls,
                showListenerSharingView = showListenerSharingView)
    }
}

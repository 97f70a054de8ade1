/*
 * Maps the guest's current mic state to the next step of a mic click. Muted and unmuted flip each
 * other, not-requested prompts or switches the guest type, and requested is reset; each change
 * sets a matching analytics flag.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.GuestMicState
import unnamed.RecordAudioPermission
import unnamed.RoomState
import unnamed.ShareSheetAction
import unnamed.CollectionUtils
import unnamed.FeatureFlags

internal class MuteStateUpdater(
    private val model: RoomAudioSpaceViewModel
) : (RoomState) -> Unit {
    override fun invoke(state: RoomState) = model.run {
        when (state.micState) {
            // MUTED unmutes and UNMUTED mutes, and the logged flag matches the new mute value.
            GuestMicState.MUTED -> {
                stateManager.setMicMuted(isMuted = false)
                analytics.setMuteLogged(false)
            }
            GuestMicState.UNMUTED -> {
                stateManager.setMicMuted(isMuted = true)
                analytics.setMuteLogged(true)
            }
            GuestMicState.NOT_REQUESTED -> {
                // Admins with the speaker-request flag on get a prompt; a null room id ends the
                // whole run block without dispatching.
                if (state.isAdmin && FeatureFlags.isSpeakerRequestEnabled()) {
                    dispatchAction(ShareSheetAction.OpenRecordedSpaceSpeakerPrompt(state.roomId ?: return@run))
                } else {
                    // Everyone else needs record-audio permission: with it they switch guest type,
                    // and without it the recording sheet is shown.
                    val hasPermissions = permissionUtil.hasPermissions(
                        appContext,
                        *RecordAudioPermission.getRecordAudioPermissions()
                    )
                    if (hasPermissions) {
                        stateManager.switchGuestType(1, state.roomId ?: return@run)
                        analytics.setHandRaisedLogged(false)
                    } else {
                        dispatchAction(ShareSheetAction.ShowRecordingSheet)
                    }
                }
            }
            // A pending request is withdrawn by resetting the pending state.
            GuestMicState.REQUESTED -> {
                stateManager.resetPendingState()
                analytics.setHandRaisedLogged(true)
            }
            else -> Unit
        }
    }
}

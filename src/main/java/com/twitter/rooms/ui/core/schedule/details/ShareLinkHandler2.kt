/*
 * On a retry event, reads the current live state and checks record-audio permissions. When the
 * check passes, it enables the microphone and camera, navigates to the space, logs the grant and
 * starts recording, in that order. Otherwise it emits PermissionRequired.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.RecordAudioPermission
import unnamed.ShareSheetEvent
import unnamed.SpaceDetailsState
import unnamed.SpaceEffect
import unnamed.castOrThrow

private class ShareLinkHandler2(
    private val model: RoomScheduledSpaceDetailsViewModel,
) : (ShareSheetEvent.RetryEvent) -> Unit {

    override fun invoke(event: ShareSheetEvent.RetryEvent) {
        model.withState { spaceState ->
            val state = spaceState.castOrThrow<SpaceDetailsState.Live>()
            if (model.permissionUtil.hasPermissions(
                    model.context,
                    *RecordAudioPermission.recordAudioPermissions
                )
            ) {
                model.spaceController.enableMicrophone()
                model.spaceController.enableCamera()
                model.spaceNavigator.navigateToSpace(state.space)
                model.analyticsLogger.logPermissionGranted()
                model.recordingController.start()
            } else {
                // Nothing is enabled, opened or recorded on this path.
                model.emitEffect(SpaceEffect.PermissionRequired)
            }
        }
    }
}

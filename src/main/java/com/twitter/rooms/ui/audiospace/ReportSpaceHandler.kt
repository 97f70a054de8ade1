/*
 * If the state has a room id, ends the broadcast first and then opens the report sheet with user,
 * session and room ids; otherwise does nothing.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState
import unnamed.ShareSheetAction

internal class ReportSpaceHandler(private val model: RoomAudioSpaceViewModel) : (RoomState) -> Unit {
    override fun invoke(s: RoomState) {
        s.roomId?.let {
            model.roomSessionManager.endBroadcast()
            model.dispatchAction(ShareSheetAction.OpenReportSpace(model.userInfo.user.stringId, model.spaceSession.sessionId, it))
        }
    }
}

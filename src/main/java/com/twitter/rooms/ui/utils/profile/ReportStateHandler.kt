/*
 * Sends a Tap tracking event for the audio space user, shows a user_reported message with the
 * username, then clears canRemoveUserAsSpeaker through ReportResetState.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ProfileTrackingEvent
import unnamed.R
import unnamed.ReplayScribeEvents
import unnamed.RoomProfileViewState

internal class ReportStateHandler(private val model: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(it: RoomProfileViewState) = handleReportState(it)

    private fun handleReportState(state: RoomProfileViewState) {
        // Throws when no user is set, so no tracking, message or state change happens.
        val user = state.audioSpaceUser ?: error("twitterUserId missing")
        model.trackingSender.send(ProfileTrackingEvent.Action.Tap(user.periscopeUserId, user.twitterUserId))

        val msg = model.context.resources.getString(R.string.user_reported, user.username)
        model.eventSender.send(ReplayScribeEvents.ShowMessage(msg))

        model.updateState(ReportResetState)
    }
}

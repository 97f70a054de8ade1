/*
 * Decides what a follow tap does, given the current replay state: it either asks the UI to confirm
 * an unfollow, or sends a follow request and records the expected follow state locally.
 */
package com.twitter.rooms.ui.core.replay

import com.twitter.util.user.UserIdentifier
import unnamed.CreateFriendshipRequest
import unnamed.FollowState
import unnamed.RoomReplayConsumptionViewState
import unnamed.RoomsScribeReporter
import unnamed.UiAction

internal class FollowRequestHandler(
    private val model: RoomReplayConsumptionViewModel,
    private val reporter: RoomsScribeReporter
) : (RoomReplayConsumptionViewState) -> Unit {
    override fun invoke(state: RoomReplayConsumptionViewState) = handleFollowState(state)

    fun handleFollowState(state: RoomReplayConsumptionViewState) {
        // Following and a pending request both lead to the confirm dialog, and the Boolean tells
        // it which of the two applies; a null host name becomes an empty string.
        if (state.followState == FollowState.IS_FOLLOWING || state.followState == FollowState.REQUEST_SENT) {
            model.emitUiAction(
                UiAction.ConfirmUnfollow(
                    state.hostTwitterName ?: "",
                    state.followState == FollowState.REQUEST_SENT
                )
            )
        } else {
            // With no host id, nothing is logged, sent or updated.
            val hostId = state.hostTwitterId ?: return
            reporter.logFollow()
            model.getFriendshipClient().submit(
                CreateFriendshipRequest(
                    model.getAppContext(), UserIdentifier.getCurrent2(), hostId, null
                ).withHostProtected(state.isHostProtectedAccount)
            )
            // The state changes right after the request is submitted, without waiting for a
            // result: protected hosts become REQUEST_SENT, all others IS_FOLLOWING.
            if (state.isHostProtectedAccount) {
                model.updateState(RequestSentStateUpdate)
            } else {
                model.updateState(IsFollowingStateUpdate)
            }
        }
    }
}

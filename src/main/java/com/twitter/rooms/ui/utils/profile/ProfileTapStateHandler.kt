/*
 * Decides what tapping a room user's profile does, based on the current view state. A host gets a
 * cohost step chosen by the user's cohost state: invite, cancel a pending invite, or confirm
 * removal. A cohost opens that user's cohost profile instead. Anyone else, or a state without an
 * audio space user, gets no action.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.AudioSpaceEntryPoint
import unnamed.CohostState
import unnamed.ProfileAction
import unnamed.ProfileLinks
import unnamed.R
import unnamed.ReplayScribeEvents
import unnamed.RoomProfileViewState

internal class ProfileTapStateHandler(private val model: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(it: RoomProfileViewState) = handleProfileTapState(it)

    private fun handleProfileTapState(state: RoomProfileViewState) {
        val user = state.audioSpaceUser ?: return
        val twitterUserId = user.twitterUserId
        val displayName = state.displayName

        // isHost is tested first, so a state that is both host and cohost takes the host branch.
        when {
            state.isHost -> {
                when (state.userCohostState) {
                    CohostState.DEFAULT -> {
                        // The invite limit is checked before free spots, so a false
                        // isBelowCohostInviteLimit shows the unavailable message even when spots
                        // remain.
                        if (!state.isBelowCohostInviteLimit) {
                            model.eventSender.send(
                                ReplayScribeEvents.ShowMessage(
                                    model.context.resources.getString(R.string.cohost_invite_unavailable, state.displayName),
                                    31
                                )
                            )
                        } else if (state.remainingCohostSpots > 0) { // a cohost spot is still free
                            // The profile sheet is hidden before the invite event is sent.
                            model.roomView.hideProfileSheet()
                            model.eventSender.send(
                                ReplayScribeEvents.ShowCohostInvite(
                                    ProfileLinks.build(
                                        user.twitterUserId,
                                        user.periscopeUserId,
                                        displayName,
                                        user.imageUrl
                                    ),
                                    true
                                )
                            )
                        } else {
                            // Reached when spots are zero or fewer; for example,
                            // remainingCohostSpots 0 with maxNumberOfCohosts 2 formats the limit
                            // message with 2.
                            model.eventSender.send(
                                ReplayScribeEvents.ShowMessage(
                                    model.context.resources.getString(
                                        R.string.cohost_limit_reached,
                                        state.maxNumberOfCohosts
                                    ),
                                    31
                                )
                            )
                        }
                    }

                    // The pending view is shown, then the invite is cancelled by twitterUserId.
                    CohostState.INVITED -> {
                        model.roomView.showInvitePending()
                        model.cancelInvite(twitterUserId)
                    }

                    else -> {
                        // Every other cohost state lands here; the removal prompt names the user
                        // by state.userName.
                        model.roomView.showRemoveCohostSheet()
                        model.sendProfileAction(ProfileAction.ConfirmRemoveAsCohost(state.userName))
                    }
                }
            }

            // Non-host cohosts see the profile sheet and open this user's cohost profile for the
            // room.
            state.isCohost -> {
                model.roomView.showProfileSheet()
                model.eventSender.send(
                    ReplayScribeEvents.ShowCohostProfile(
                        user.twitterUserId,
                        user.periscopeUserId,
                        state.roomId,
                        AudioSpaceEntryPoint.PROFILE
                    )
                )
            }
        }
    }
}

/*
 * Sealed set of results a co-host invite flow can emit, and consumers branch on the case to decide
 * what to show or log.
 */
package unnamed

import com.twitter.rooms.model.helpers.CohostInvite

/**
 * Handled actions pertaining to co-host invites
 */
sealed class CohostInviteAction {
    object EmptyCohostAction : CohostInviteAction()
    /**
     * Unlike the other invite cases, this one holds RoomInvite values plus an InviteType.
     */
    data class ShowInviteConfirmation(val invites: Set<RoomInvite>, val inviteType: InviteType) : CohostInviteAction()
    data class LogError(val throwable: Throwable) : CohostInviteAction()
    data class ShowInviteLimitNotification(val invites: Set<CohostInvite>) : CohostInviteAction()
    data class OpenCohostInviteView(val invites: Set<CohostInvite>) : CohostInviteAction()
}

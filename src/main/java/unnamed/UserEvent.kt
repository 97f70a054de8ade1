/*
 * Sealed set of events for a community's member list, from opening a profile to removing a member.
 * DisplayRoleConfirmation carries a callback to run with the user and action once confirmed.
 */
package unnamed

sealed class UserEvent {
    data class OpenUserProfile(val userId: Long) : UserEvent()
    data class InviteClicked(val community: Community2) : UserEvent()
    data class DisplayRoleConfirmation(
        val user: TwitterUser,
        val action: ParticipantAction,
        val actionConfirmed: (TwitterUser, ParticipantAction) -> Unit) : UserEvent()

    data class UpdateRoleOperationCompleted(
        val user: TwitterUser,
        val action: ParticipantAction,
        val isSuccess: Boolean) : UserEvent()

    data class RemoveMember(val userId: Long, val communityId: String) : UserEvent()
}

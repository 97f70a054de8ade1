/*
 * Lists every dialog a community screen can show as one sealed type, so a `when` over it must
 * cover each case. Data-carrying cases hold what the dialog needs, such as a reason, a community,
 * a theme or a user. Several also hold a function value to call when the user confirms. The
 * objects are payload-free states.
 */
package unnamed

sealed class CommunityDialogState {
    object Closed : CommunityDialogState()

    object Loading : CommunityDialogState()

    data class UnableToInvite(val reason: UserCommunityInviteAction.UnavailableReason) : CommunityDialogState()

    /**
     * Because this is a data class holding a function value, two instances are equal only if they
     * share the same onLeaveClick instance, since lambdas compare by identity. The same holds for
     * every case here that carries a callback.
     */
    data class LeaveCommunity(val lastCommunity: Boolean, val community: Community2, val onLeaveClick: Function0<Unit>) : CommunityDialogState()

    data class Welcome(val communitiesTheme: BottomSheetType) : CommunityDialogState()

    data class EditNameOrPurpose(val errorDescription: Int) : CommunityDialogState()

    /**
     * With no argument, description falls back to the generic "action failed" string resource, so
     * GenericError() alone is a complete state.
     */
    data class GenericError(val description: Int = R.string.communities_generic_action_failed_label) : CommunityDialogState()

    data class DeleteRuleConfirmation(val confirmDeletionClicked: Function0<Unit>) : CommunityDialogState()

    data class ChangeMembershipAccess(val confirmCallback: Function0<Unit>) : CommunityDialogState()

    data class CreateCommunitySuccess(val communityAccess: AccessLevel2) : CommunityDialogState()

    data class RenounceModerator(val confirmClicked: Function0<Unit>) : CommunityDialogState()

    data class RemovedMemberCannotJoin(val violatedRuleName: String) : CommunityDialogState()

    /**
     * The callback takes the user and action back as arguments, so one callback can serve
     * whichever user and action this state was built for.
     */
    data class EditModeratorsRoleConfirmation(val user: TwitterUser, val action: ParticipantAction, val actionConfirmed: Function2<TwitterUser, ParticipantAction, Unit>) : CommunityDialogState()

    object Saved : CommunityDialogState()

    object Removed : CommunityDialogState()
    object Dismissed2 : CommunityDialogState()
    object Dismissed : CommunityDialogState()
    object Cancelled : CommunityDialogState()
    object Completed : CommunityDialogState()
    object Submitted : CommunityDialogState()
}

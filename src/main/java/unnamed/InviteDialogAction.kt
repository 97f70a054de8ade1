/*
 * Lists the actions an invite dialog can emit; two carry a user or an unavailable reason.
 */
package unnamed

sealed interface InviteDialogAction {
    object CloseInviteDialog : InviteDialogAction
    object DismissInvite : InviteDialogAction
    data class OpenUserProfile(val twitterUser: TwitterUser) : InviteDialogAction
    data class ShowUnableToInviteDialog(val reason: UserCommunityInviteAction.UnavailableReason) : InviteDialogAction
}

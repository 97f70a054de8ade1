/*
 * View state that holds the quick actions to show and which dialog is open, with Hidden as the
 * default. Each dialog case carries what it needs: an inbox item, an owner plus an inbox item, or
 * a username and user id for block confirmation.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class QuickActionViewState(
    val actions: List<QuickAction>,
    val dialog: QuickActionDialog = QuickActionDialog.Hidden
) : EmptyMarker18 {
    sealed class QuickActionDialog {
        object Hidden : QuickActionDialog()
        data class ViewParticipants(val inboxItem: InboxItem2) : QuickActionDialog()
        data class LeaveConversation(val owner: UserIdentifier, val inboxItem: InboxItem2) : QuickActionDialog()
        data class ConfirmUnblockDialog(val username: String, val userId: Long) : QuickActionDialog()
        data class ConfirmBlockDialog(val username: String, val userId: Long) : QuickActionDialog()
    }
}

/*
 * Runs the quick-action menu for one DM request inbox item as an MVI view model. Selection intents
 * are mapped to the chosen action, and each action either puts a dialog into the view state or
 * emits a result. Block and unblock first log an analytics event and emit a processing result.
 * They then run the repository call and hide the dialog once that call completes. The initial
 * state holds only the supplied action list.
 */
package com.twitter.app.dm.request.inbox.actions

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.util.user.UserIdentifier
import unnamed.AnalyticsLogger2
import unnamed.ClientEventBuilder
import unnamed.ConversationRowModel
import unnamed.QuickAction
import unnamed.QuickActionIntent
import unnamed.QuickActionRepository
import unnamed.QuickActionResult
import unnamed.QuickActionViewState
import unnamed.QuickActionViewState.QuickActionDialog
import unnamed.ReleaseCompletable
import unnamed.getOtherParticipant
import unnamed.weaver

/**
 * The view model for the quick actions on a DM request inbox item.
 */
class QuickActionViewModel(
    actions: List<QuickAction>,
    private val repository: QuickActionRepository,
    private val inboxItem: ConversationRowModel,
    private val owner: UserIdentifier,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<QuickActionViewState, QuickActionIntent, QuickActionResult>(
    releaseCompletable,
    QuickActionViewState(
        actions = actions
    )
) {
    /**
     * The when covers every action subtype, so a new QuickAction subtype must get a branch here.
     * ShowUserState and ShowOtherUserState both open the same leave-conversation dialog.
     */
    override val intents by weaver {
        onIntent<QuickActionIntent.ActionSelected> { intent ->
            when (val action = intent.action) {
                is QuickAction.ShowInboxItem -> showInboxItem(action.item)
                QuickAction.OpenConversation -> openConversation()
                is QuickAction.ShowUserState -> showUserState(action.item)
                is QuickAction.ShowOtherUserState -> showUserState(action.item)
                // ClearSelection calls selectUser with its default null id, so the emitted
                // SelectUser result carries null.
                QuickAction.ClearSelection -> selectUser()
                is QuickAction.SelectUser -> selectUser(action.userId)
                is QuickAction.SetActionState -> setActionState(action)
                is QuickAction.SelectAction -> selectAction(action)
            }
        }
        onIntent<QuickActionIntent.UserIntent.Unblock> { unblock(it.userId) }
        onIntent<QuickActionIntent.UserIntent.Block> { block(it.userId) }
        // This intent only hides the dialog and emits nothing. The OpenConversation action, by
        // contrast, emits a result carrying the other participant's id.
        onIntent<QuickActionIntent.UserIntent.OpenConversation> { setState { copy(dialog = QuickActionDialog.Hidden) } }
    }

    private fun unblock(userId: Long) {
        AnalyticsLogger2.log(ClientEventBuilder("messages:inbox:requests_timeline:untrusted_overflow_menu:unblock"))
        // Processing is emitted before the repository call starts, and the dialog is hidden only
        // in the completion callback.
        emit(QuickActionResult.Processing)
        intoWeaver(repository.unblock(userId)) {
            doOnComplete { setState {
                copy(dialog = QuickActionDialog.Hidden)
            } }
        }
    }

    /**
     * Mirrors unblock, but with the block event name and repository call.
     */
    private fun block(userId: Long) {
        AnalyticsLogger2.log(ClientEventBuilder("messages:inbox:requests_timeline:untrusted_overflow_menu:block"))
        emit(QuickActionResult.Processing)
        intoWeaver(repository.block(userId)) {
            doOnComplete { setState {
                copy(dialog = QuickActionDialog.Hidden)
            } }
        }
    }

    private fun selectUser(userId: Long? = null) {
        emit(QuickActionResult.UserResult.SelectUser(userId))
    }

    private fun selectAction(action: QuickAction.SelectAction) {
        val dialog = QuickActionDialog.ConfirmBlockDialog(
            userName = action.userName,
            userId = action.userId
        )
        setState { copy(dialog = dialog) }
    }

    /**
     * The dialog is built from the item carried by the action, not from this view model's
     * inboxItem.
     */
    private fun showUserState(item: ConversationRowModel) = setState {
        copy(dialog = QuickActionDialog.LeaveConversationDialog(owner, item))
    }

    private fun setActionState(action: QuickAction.SetActionState) {
        val dialog = QuickActionDialog.ConfirmUnblockDialog(
            userName = action.userName,
            userId = action.userId
        )
        setState { copy(dialog = dialog) }
    }

    private fun showInboxItem(item: ConversationRowModel) {
        setState {
            copy(dialog = QuickActionDialog.ViewParticipantsDialog(item))
        }
    }

    private fun openConversation() {
        // Requires the inbox item to have a participant other than owner, because the !! below
        // throws if getOtherParticipant returns null.
        val other = inboxItem.getOtherParticipant(owner)
        emit(QuickActionResult.UserResult.OpenConversation(other!!.userId))
    }

}

/*
 * Shows an action sheet that nudges the user about a reply. maybeShowNudge checks the tweet and
 * the user, then the sheet options are built from string resources and the reply source. The
 * dialog is wired to a reply action built from the same items' ids and then shown. Outcomes come
 * back through observeActions, not as a return value.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.twitter.util.user.UserIdentifier

open class PreemptiveNudgeActionSheetLauncher(
    private val context: Context,
    private val actionHandler: ReplyActionRepository,
    private val actionSheetItemProvider: RepliedTweetSource
) {
    private fun buildActionSheetViewOptions(repliedTweet: Tweet2): ShareOptions {
        val resources = context.resources
        val builder = ShareOptions.Builder()
            .setTitle(resources.getString(R.string.nudge_action_sheet_title))
            .setSubtitle(resources.getString(R.string.nudge_action_sheet_subtitle))
        builder.setActionItems(actionSheetItemProvider.findReplies(repliedTweet))
        return builder.build()
    }

    private fun showActionSheet(fragmentManager: FragmentManager, repliedTweet: Tweet2) {
        val options: ShareOptions = buildActionSheetViewOptions(repliedTweet)
        // The dialog must also be a CompanionHolder, or the cast throws. The handler receives
        // exactly the action ids of the listed items, so the sheet and the handler stay in step.
        val dialog: ActionSheet3 = ActionSheetBuilder().setOptions(options).createDialog()
        (dialog as CompanionHolder).setActionHandler(
            actionHandler.buildReplyAction(
                UserIdentifier.c(),
                repliedTweet,
                options.actionItems.map { it.actionId }
            )
        )
        dialog.show(fragmentManager, "PreemptiveNudgeActionSheetFragment")
    }

    open fun observeActions(): io.reactivex.Observable<Action> {
        return actionHandler.observeReplyResults()
    }

    fun maybeShowNudge(
        fragmentManager: FragmentManager,
        currentUser: UserIdentifier,
        repliedTweet: Tweet2
    ) {
        // Nothing is shown unless the tweet has a display name and the given user equals the one
        // from UserIdentifier.c().
        if (repliedTweet.displayName != null && currentUser == UserIdentifier.c()) {
            showActionSheet(fragmentManager, repliedTweet)
        }
    }
}

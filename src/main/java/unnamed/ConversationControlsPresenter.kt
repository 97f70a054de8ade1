/*
 * Connects a conversation-controls dialog to a view-delegate loop. handleEffect turns each effect
 * into UI work: it logs a policy change, opens the policy picker dialog, or posts a timed message
 * or an error through resultPresenter. When the dialog reports a choice through
 * onDialogLayoutChanged, the chosen entry of MidConversationPolicies.policies is pushed into one
 * of two subjects. events() merges those subjects into view events. renderState does nothing, so
 * all UI here comes from effects, and the presenter sets itself as the listener of the dialog it
 * builds.
 */
package unnamed

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import unnamed.PublishSubject

class ConversationControlsPresenter(
    private val activity: FragmentActivity,
    private val owner: UserIdentifier,
    private val resultPresenter: MqEventListener,
    private val logClientEvent: ConversationControlReporter
) : ViewDelegate<ConversationControlsState, ConversationControlsViewEvent, PolicyEvent>, DialogLayoutListener {

    /**
     * Fires when the "all" entry is picked; it carries no key and maps to AllSelected.
     */
    private val allPolicySubject: PublishSubject<NoValue> = PublishSubject.create()
    /**
     * Carries the policy key of any other picked entry.
     */
    private val policySubject: PublishSubject<String> = PublishSubject.create()

    override fun renderState(state: ConversationControlsState) {
      // Nothing to render
    }

    /**
     * Merges both subjects so that subscribers see a single stream of selection events.
     */
    override fun events(): Observable<ConversationControlsViewEvent> {
        return Observable.mergeArray(
            allPolicySubject.map { _ -> ConversationControlsViewEvent.AllSelected },
            policySubject.map { ConversationControlsViewEvent.PolicySelected(it) }
        )
    }

    override fun onDialogLayoutChanged(dialog: Dialog, id: Int, position: Int) {
        // Callbacks from dialogs with any other id are ignored. The position indexes the same
        // policies list the dialog items were built from, so the two must stay in the same order.
        if (id == ID_CONVERSATION_CONTROLS) {
            val selected = MidConversationPolicies.policies[position]

            // For example, picking the "community" entry emits PolicySelected("community"), while
            // picking "all" emits AllSelected.
            if (selected.policy == "all") {
                allPolicySubject.onNext(NoValue)
            } else {
                policySubject.onNext(selected.policy)
            }
        }
    }

    override fun handleEffect(effect: PolicyEvent) {
        when (effect) {
            is PolicyEvent.LogEvent -> {
                logClientEvent.reportPolicyChange(
                    oldPolicy = effect.oldPolicy,
                    newPolicy = effect.newPolicy,
                    tweet = effect.tweet,
                    openedFromDeepLink = effect.openedFromDeepLink
                )
            }
            is PolicyEvent.ShowSuccessMessage -> {
                // ShowSuccessMessage produces a timed in-app message, not a dialog.
                showPickerDialog(effect.policy, effect.tweet)
            }
            is PolicyEvent.OpenControlPicker -> {
                showControlsDialog(effect.tweet)
            }
            is PolicyEvent.Dismissed -> {
                // A Dismissed effect posts the error string.
                showErrorMessage()
            }
        }
    }

    private fun showControlsDialog(tweet: Tweet2) {
        val position = tweet.data.position
        // A missing position and a null policy both fall back to "all", so the "all" entry is
        // preselected.
        val selectedKey = if (position == null) {
            // default position is "all"
            "all"
        } else {
            position.policy ?: "all"
        }

        val policies = MidConversationPolicies.policies
        val builderList = ItemGroup.ItemGroupBuilder()
                .setTitle(activity.getString(ConversationControlStrings.conversationControlsTitle))
                .setSubtitle(activity.getString(ConversationControlStrings.conversationControlsSubtitle))
                .addItems(buildPolicySelections(policies, resources = activity.resources, tweet = tweet))
                .setPosition(indexOfPolicy(policies, selectedKey))
                .setHasDivider(false)
                .setUseExtraLargeMargins(true)
        builderList.setSubtitle(activity.getString(ConversationControlStrings.conversationControlsSubtitle))

        // The dialog id lets onDialogLayoutChanged recognise callbacks from this dialog.
        val dialog = ConvoControlDialogBuilder(ID_CONVERSATION_CONTROLS)
                .setItems(builderList.build())
                .build()
                .setListener(listener = this)
        dialog.show(fragmentManager = activity.supportFragmentManager, tag = "conversation_controls_dialog")
    }

    private fun showErrorMessage() {
        resultPresenter.onIndex(ConversationControlStrings.errorMessage)
    }

    private fun showPickerDialog(policy: String, tweet: Tweet2) {
        // labelRes picks the label text and resIdentifier picks the icon; both return 0 for an
        // unrecognised policy key.
        val data = SystemInAppMessageData.Builder()
            .setSpannedText(activity.getString(policy.labelRes(tweet)))
            .setIconIdentifier(policy.resIdentifier())
            .setDuration(MessagePresenter.Timeout.Medium)
            .setScribeElement("conversation_control_picker")
            .build()
        resultPresenter.onEvent(data)
    }

    private fun String.resIdentifier() = when (this) {
        "all" -> 58
        "by_invitation" -> 59
        "community" -> 60
        else -> 0
    }

    private fun String.labelRes(tweet: Tweet2) = when (this) {
        "by_invitation" -> {
            // "by_invitation" uses a different message when the tweet has mentions.
            if (tweet.hasMentions()) ConversationControlStrings.policyByInvitationMentionedMessage
            else ConversationControlStrings.policyByInvitationMessage
        }
        "all" -> ConversationControlStrings.policyAllMessage
        "community" -> ConversationControlStrings.policyCommunityMessage
        else -> 0
    }

    companion object {
        /**
         * The same id is used to build the dialog and to filter its callbacks.
         */
        private const val ID_CONVERSATION_CONTROLS = 1
    }
}

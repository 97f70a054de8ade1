/*
 * Drives the composer's conversation-control row. render shows or hides the row, enables it, and
 * sets its label and icon from the selected policy string. A tap on the row is scribed and emitted
 * as PolicyAction.NoPolicy. When the ShowBottomSheet effect comes back, a single-choice dialog of
 * policies opens, and the chosen policy travels through policySubject to come out as PolicyClick.
 * Choosing or cancelling also dismisses the keyboard if the tweet box has focus.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

class ConversationControlsPresenter3(
    private val activity: FragmentActivity,
    private val rootView: View,
    private val composerScribeHelper: ComposerScribeHelper
) : ViewDelegate<ComposerConversationControlViewState, PolicyAction, ConvoControlAction> {
    private val controlsContextText: TextView = rootView.findViewById(ProfileViewIds.controlsContextText)
    private val controlsContextIcon: ImageView = rootView.findViewById(ProfileViewIds.controlsContextIcon)
    /**
     * Only the dialog's click listener feeds this relay, and userIntents is the only reader.
     */
    private val policySubject: EventRelay<String> = EventRelay.create()

    private fun buildPolicyDialog(
        item: String,
        conversationControlItems: List<ConvoControlMapper.ControlPolicy>
    ): ItemGroup {
        // The current policy is preselected by its index in the same list the items are built
        // from, and only one item can be chosen.
        return ItemGroup.ItemGroupBuilder()
            .setTitle(activity.getString(ConversationControlStrings.title))
            .setSubtitle(activity.getString(ConversationControlStrings.subtitle))
            .addItems(ConvoControlMapper.buildItems(conversationControlItems, activity.resources))
            .setPosition(ConvoControlMapper.indexOfPolicy(conversationControlItems, item))
            .setAllowMultiple(false)
            .setFlag(true)
            .build()
    }

    /**
     * Maps the three known policy strings to label resources, so "community" gives
     * ReplyPolicyStrings.community; any other string gives 0.
     */
    private fun policyToResId(policy: String): Int {
        return when (policy) {
            "all" -> ReplyPolicyStrings.everyone
            "by_invitation" -> ReplyPolicyStrings.byInvitation
            "community" -> ReplyPolicyStrings.community
            else -> 0
        }
    }

    private fun hideKeyboard() {
        activity.currentFocus?.run {
            // Only a focused tweet box triggers dismissal; a keyboard opened by another focused
            // view stays up.
            if (id == ComposerViewIds.tweetBox) {
                KeyboardUtils.dismissKeyboard(activity, this, true)
            }
        }
    }

    private fun showConversationControls(
        item: String,
        conversationControlItems: List<ConvoControlMapper.ControlPolicy>
    ) {
        // The selected position is looked up in the list the dialog was built from.
        val listener = DialogLayoutListener { _, _, which ->
            policySubject.accept(conversationControlItems[which].policy)
            hideKeyboard()
        }
        // Despite the name, this is the cancel listener, so backing out of the dialog also hides
        // the keyboard.
        val whichClick = DialogCancelListener { _, _ ->
            hideKeyboard()
        }

        ChoiceDialog.Builder(4)
            .setItemGroup(buildPolicyDialog(item, conversationControlItems))
            .createDialog()
            .setOnDialogClickListener(listener)
            .setOnDialogCancelListener(whichClick)
            .show(activity.supportFragmentManager, "conversation_controls_dialog")
    }

    override fun userIntents(): Observable<PolicyAction> {
        // Row taps and dialog choices arrive as one intent stream, and each tap is scribed before
        // it is mapped.
        return Observable.merge(
            ViewEvents.clicks(rootView)
                .doOnNext { composerScribeHelper.scribeControlsClick() }
                .map { PolicyAction.NoPolicy },
            policySubject.map { PolicyAction.PolicyClick(it) }
        )
    }

    override fun handleEffect(effect: ConvoControlAction) {
        // Every other effect type is ignored.
        if (effect is ConvoControlAction.ShowBottomSheet) {
            showConversationControls(
                effect.selectedPolicy,
                effect.convoControlItems
            )
        }
    }

    override fun render(state: ComposerConversationControlViewState) {
        if (state.visibility) {
            rootView.visibility = View.VISIBLE
        } else {
            rootView.visibility = View.GONE
        }
        rootView.isEnabled = state.enabled
        // The label and the icon both come from the same policy string, so they always describe
        // the same selection.
        val text: Int = policyToResId(state.selectedControl.policy)
        val icon: Int = ConversationControlIcons.iconFor(state.selectedControl.policy)
        controlsContextText.setText(text)
        controlsContextIcon.setImageResource(icon)
    }

}

/*
 * Binds an implicit-topic prompt view to view state, and turns its follow toggle and confirmation
 * dialog into intents. render hands each state to a watch-based store whose distinct blocks each
 * react to one property: visibility, the rich-text label or the toggle. Toggle taps and the
 * dialog's confirm callback push intents into two subjects, which intents() merges into one
 * stream. handleEffect shows the dialog when an unfollow confirmation effect arrives.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.twitter.ui.components.button.legacy.ToggleTwitterButton
import io.reactivex.Observable
import unnamed.PublishSubject

class ImplicitTopicPromptViewDelegate(
    private val rootView: View,
    private val compositeRichTextProcessor: ImplicitTopicPromptData,
    private val dialogHelper: ConfirmationPrompt
) : ViewDelegate<ImplicitTopicPromptViewState, ImplicitTopicPromptIntent, DialogEvent> {

    private val promptLabel: TextView = rootView.findViewById(R.id.implicit_topic_tweet_prompt_label)
    private val followToggle: ToggleTwitterButton = rootView.findViewById(R.id.implicit_topic_prompt_follow_toggle_button)

    private val dismissSubject: PublishSubject<ImplicitTopicPromptIntent> = PublishSubject.create()
    private val followToggleSubject: PublishSubject<ImplicitTopicPromptIntent> = PublishSubject.create()
    private val stateStore = watch<ImplicitTopicPromptViewState> {
        distinct(ImplicitTopicPromptViewState::isVisible) {
            rootView.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        distinct(ImplicitTopicPromptViewState::descriptionRichText) {
            // A null descriptionRichText skips the bind, so the label keeps whatever text it last
            // had.
            descriptionRichText?.let { descriptionRichText ->
                compositeRichTextProcessor.bind(
                    promptLabel, descriptionRichText
                )
            }
        }

        distinct(ImplicitTopicPromptViewState::isFollowToggledOn) {
            followToggle.setToggledOn(isFollowToggledOn)
            // The content description follows the same flag as the toggle and is formatted with
            // toggleLabelArg.
            followToggle.contentDescription = followToggle.context.getString(
                if (isFollowToggledOn) R.string.implicit_topic_following_toggle_label
                else R.string.implicit_topic_not_following_toggle_label,
                toggleLabelArg
            )
        }
    }

    init {
        // Turning on emits Loading and returns true to the toggle; turning off emits Idle and
        // returns false.
        followToggle.setOnToggleInterceptListener { turningOn ->
            if (turningOn) {
                followToggleSubject.onNext(ImplicitTopicPromptIntent.Loading)
                true
            } else {
                followToggleSubject.onNext(ImplicitTopicPromptIntent.Idle)
                false
            }
        }
    }

    override fun intents(): Observable<ImplicitTopicPromptIntent> {
        // Toggle and dismiss intents share one stream in the order they are emitted.
        return Observable.merge(followToggleSubject, dismissSubject)
    }

    override fun handleEffect(effect: DialogEvent) {
        // Only ShowUnfollowConfirmationDialog is handled, and its topic name becomes the dialog
        // message.
        when (effect) {
            is DialogEvent.ShowUnfollowConfirmationDialog ->
                dialogHelper.showConfirmation(
                    dialogMessage = effect.topicName,
                    onConfirm = ::onPromptConfirmed,
                    onCancel = ::onPromptCancelled
                )
        }
    }

    override fun render(state: ImplicitTopicPromptViewState) {
        stateStore.update(state)
    }

    private fun onPromptConfirmed(
        dialog: Dialog,
        dialogObject: Int,
        id: Int
    ) {
        // Confirming emits Failed on the dismiss stream; the dialog and id arguments are not used.
        dismissSubject.onNext(ImplicitTopicPromptIntent.Failed)
    }

    /**
     * Cancelling sends no intent, so only a confirm reaches intents().
     */
    private fun onPromptCancelled(
        dialog: DialogInterface,
        id: Int
    ) {
    }
}

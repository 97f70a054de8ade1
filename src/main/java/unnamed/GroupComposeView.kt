/*
 * Drives the group compose screen by turning comment edits, button clicks and suggestion-list
 * scrolls into GroupComposeIntent values, rendering ShareViaDmViewState onto views and reacting to
 * ShareTarget3 effects. Scroll intents are pushed into the shared intentSubject, and intents()
 * merges that subject with the view-derived streams, so subscribers see every source in one
 * Observable. render only forwards state to a watcher whose blocks each key on one state property.
 * The scroll subscription made in init is disposed when releaseCompletable completes.
 */
package unnamed

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.twitter.ui.components.button.compose.HorizonComposeButton
import com.twitter.ui.widget.TwitterEditText
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class GroupComposeView(
    private val rootView: View,
    private val effectHandler: EffectHandler4<ShareTarget3.ShareTargetWithContent>,
    itemBinderDirectory: DmSearchAdapterSpec<SuggestionItem>,
    releaseCompletable: CompletableAction,
    private val itemProvider: PagedList<SuggestionItem>,
    private val dialogNavDelegate: PlayerControls2,
    private val intentSubject: PublishSubject<GroupComposeIntent>,
    private val groupWarningViewOptions: TimelineItem5,
    private val fragmentManager: FragmentManager
) : ViewDelegate<ShareViaDmViewState, GroupComposeIntent, ShareTarget3>, EffectHandler4<ShareTarget3> {

    /**
     * Views are looked up once, at construction; a missing id makes these non-null fields throw.
     */
    private val groupNameEditText: EditText = rootView.findViewById(GroupComposeIds.group_name_edit_text)
    private val commentEditText: TwitterEditText = rootView.findViewById(GroupComposeIds.comment_edit_text)
    private val sendButton: HorizonComposeButton = rootView.findViewById(GroupComposeIds.send_button)
    private val sendToGroupButton: HorizonComposeButton = rootView.findViewById(GroupComposeIds.send_to_group_button)

    /**
     * Runs after the view fields above are assigned, which sendButton.setStyle relies on;
     * stateWatcher is initialised only after this block.
     */
    init {
        with(rootView.findViewById<RecyclerView>(GroupComposeIds.recycler_view)) {
            ScrollingRecyclerList(context, this).apply {
                val adapter = ItemAdapter(itemProvider, itemBinderDirectory, releaseCompletable)
                setAdapter(adapter)
            }

            sendButton.setStyle(HorizonButtonStyle())

            // Scroll state 1 of the suggestion list is reported as an intent
            RecyclerViewEvents.scrollStateChanges(this)
                .filter { it == 1 }
                .subscribe { intentSubject.onNext(GroupComposeIntent.SuggestionsScrolled) }
                .also { disposable -> releaseCompletable.onCompleteRun(disposable::dispose) }
        }
    }

    /**
     * Each block runs with the state as receiver, which is why it uses bare property names.
     */
    private val stateWatcher = watch<ShareViaDmViewState> {
        distinct(ShareViaDmViewState::suggestions) {
            itemProvider.setItems(suggestions)
        }
        distinct(ShareViaDmViewState::isSendButtonEnabled) {
            sendButton.isEnabled = isSendButtonEnabled
        }
        distinct(ShareViaDmViewState::isCreateGroupButtonEnabled) {
            // Only the alpha changes (1 or 0.5); isEnabled is untouched, so clicks still reach
            // intents().
            sendToGroupButton.alpha = if (isCreateGroupButtonEnabled) 1f else 0.5f
        }
        distinct(ShareViaDmViewState::showCreateGroupButton) {
            sendToGroupButton.visibility = when (showCreateGroupButton) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }

    override fun intents(): Observable<GroupComposeIntent> {
        // distinctUntilChanged drops repeated change events before each one is mapped to the
        // current comment text.
        val commentIntent = TextViewEvents.textChangeEvents(commentEditText)
            .distinctUntilChanged()
            .map { GroupComposeIntent.CommentChanged(it.text.toString()) }

        // sendButton clicks become SendClicked and sendToGroupButton clicks become
        // CreateGroupClicked, whatever the local names say.
        val createGroupClicked = sendButton.clicks()
            .map { GroupComposeIntent.SendClicked }

        val sendToGroupClicked = sendToGroupButton.clicks()
            .map { GroupComposeIntent.CreateGroupClicked }

        return Observable.merge(
            intentSubject,
            commentIntent,
            createGroupClicked,
            sendToGroupClicked
        )
    }

    override fun render(state: ShareViaDmViewState) {
        stateWatcher.update(state)
    }

    override fun handleEffect(effect: ShareTarget3) {
        // Content-carrying targets go to the injected handler, and the other three cases are
        // handled here.
        when (effect) {
            is ShareTarget3.ShareTargetWithContent -> effectHandler.handleEffect(effect)
            ShareTarget3.DismissShare -> showGroupWarningDialog()
            ShareTarget3.CancelShare -> groupNameEditText.hideSoftKeyboard()
            ShareTarget3.DefaultShare -> dialogNavDelegate.seekTo(-3)
        }
    }

    private fun showGroupWarningDialog() {
        // A dialog already registered under the tag is reused, so a second one is not built; only
        // when none is found is a new ActionSheet3 created from the warning view options.
        val warningDialog =
            fragmentManager.findFragmentByTag("group_warning_dialog") as? ActionSheet3
                ?: ContentArgs.Builder(321)
                    .setViewOptions(groupWarningViewOptions)
                    .createDialog<ActionSheet3>()

        warningDialog.showDialog(fragmentManager, "group_warning_dialog")
    }

    fun interface GroupComposeViewFactory {
        fun create(rootView: View): GroupComposeView
    }

    companion object
}

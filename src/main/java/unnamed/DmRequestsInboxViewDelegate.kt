/*
 * View layer for a DM requests inbox screen, for either the PRIMARY or SECONDARY request inbox.
 * render draws each InboxState into the list, refresh spinner, empty state and education header.
 * handleEffect turns one-off InboxUiEvents into toasts, sheets, dialogs and navigation. events
 * merges adapter, scroll and pull-to-refresh streams into InboxEvents. The requestInbox value
 * fixes which header, empty texts and tracking names are used.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.twitter.dm.widget.DMInboxRequestsEducation
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class DmRequestsInboxViewDelegate(
    rootView: View,
    private val activity: Activity,
    private val adapter: InboxAdapter,
    private val itemProvider: PagedList<ConversationItem>,
    private val navigator: ActionHandler5,
    private val fragmentManager: FragmentManager,
    private val requestInbox: RequestInbox,
    private val participantSheetFactory: ParticipantSheetFactory,
    private val dmConversationLabelRepository: ConversationPinner,
    private val owner: UserIdentifier,
    private val toaster: LayoutCalculator
) : ViewDelegate<InboxState, InboxEvent, InboxUiEvent> {
    private val scrollView: NestedScrollView = rootView.findViewById(R.id.scroll_view)
    private val educationHeader: DMInboxRequestsEducation =
        rootView.findViewById(R.id.education_header)
    private val refreshLayout: SwipeRefreshLayout = rootView.findViewById(R.id.refresh_layout)
    private val recycler: RecyclerView = rootView.findViewById(R.id.recycler)
    private val emptyContainer: ViewGroup = rootView.findViewById(R.id.empty_container)
    private val emptyTitleView: TextView = rootView.findViewById(R.id.empty_title)
    private val emptyDescView: TextView = rootView.findViewById(R.id.empty_desc)

    /**
     * Runs after the view fields above are initialized, because each bind step reads them.
     */
    init {
        bindEducationHeader()
        setupRecycler()
        bindEmptyText()
    }

    /**
     * Loading changes nothing, so the screen keeps whatever it showed last.
     */
    override fun render(state: InboxState) {
        when (state) {
            is InboxState.Content -> {
                refreshLayout.isRefreshing = state.isRefreshing
                // The empty container is made visible first and then set again below from the
                // submitted list.
                emptyContainer.visibility = View.VISIBLE
                itemProvider.submitList(state.inboxItems)
                val isEmptyStateShown = state.inboxItems.isEmpty()
                // INVISIBLE rather than GONE keeps the container's space in the layout when items
                // exist.
                emptyContainer.visibility =
                    if (isEmptyStateShown) View.VISIBLE else View.INVISIBLE

                // For example, PRIMARY with 0 items gives a GONE header and a visible empty
                // container, and with 3 items a visible header and an invisible container.
                bindHeaderVisibility(isEmptyStateShown)
            }
            InboxState.Loading -> {
            }
        }.exhaustive
    }

    /**
     * Each effect is handled once as it arrives; .exhaustive makes the when fail to compile if a
     * new InboxUiEvent subtype is added.
     */
    override fun handleEffect(effect: InboxUiEvent) {
        when (effect) {
            is InboxUiEvent.ToastMessage -> {
                // The toast ignores the effect's contents and always passes the same two arguments
                // to the toaster.
                toaster.showText(LayoutIds.popup_bottom_container, 1)
            }
            is InboxUiEvent.ShowLongPressActions -> {
                navigator.showItem(effect.inboxItem)
            }
            is InboxUiEvent.NavigationEvent -> {
                handleNavigation(effect)
            }
            is InboxUiEvent.ShowParticipantsSheet -> {
                showParticipantsSheet(effect.inboxItem)
            }
            is InboxUiEvent.ShowDeleteConversationDialog -> {
                showDeleteConversationDialog(effect.inboxItem)
            }
        }.exhaustive
    }

    /**
     * Emits adapter item events as they are, the bottom-of-list signal as InboxEvent.Refreshed,
     * and each swipe-to-refresh gesture as InboxEvent.Dismissed.
     */
    override fun events(): Observable<InboxEvent> {
        return Observable.merge(
            adapter.itemEvents(),
            scrolledToBottom(),
            SwipeRefreshEvents.refreshes(refreshLayout).map { InboxEvent.Dismissed }
        )
    }

    /**
     * Back dismisses through the navigator; opening a conversation calls navigator.hideItem with
     * the item.
     */
    private fun handleNavigation(event: InboxUiEvent.NavigationEvent) {
        when (event) {
            InboxUiEvent.NavigationEvent.Back -> {
                navigator.dismiss()
            }
            is InboxUiEvent.NavigationEvent.ViewProfile -> {
                openProfile(event.userId)
            }
            is InboxUiEvent.NavigationEvent.NavigateToConversation -> {
                navigator.hideItem(event.inboxItem)
            }
        }.exhaustive
    }

    /**
     * Initial header state before any render: shown for PRIMARY and gone for SECONDARY. Later
     * calls to bindHeaderVisibility override it.
     */
    private fun bindEducationHeader() {
        educationHeader.visibility = when (requestInbox) {
            RequestInbox.PRIMARY -> View.VISIBLE
            RequestInbox.SECONDARY -> View.GONE
        }
    }

    /**
     * Picks the title and description string pair for the inbox kind once, at construction.
     */
    private fun bindEmptyText() {
        val (title, description) = when (requestInbox) {
            RequestInbox.PRIMARY ->
                R.string.dm_inbox_empty_requests_title to R.string.dm_inbox_empty_requests_description
            RequestInbox.SECONDARY ->
                R.string.dm_inbox_empty_filtered_requests_title to R.string.dm_inbox_empty_filtered_requests_description
        }

        emptyTitleView.text = activity.resources.getString(title)
        emptyDescView.text = activity.resources.getString(description)
    }

    /**
     * Spacing decoration is added before the factory decoration, so it draws first.
     */
    private fun setupRecycler() {
        val provider = ResourceProvider.forActivity(activity)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        recycler.addItemDecoration(ItemSpacingDecoration(provider.resources))
        recycler.addItemDecoration(ItemDecorationFactory.create(provider))
    }

    /**
     * Emits at most one Refreshed per 300 ms window while the list can't scroll down. For example,
     * bottom-checks passing at 0, 100, 250 and 400 ms emit at 0 and 400.
     */
    private fun scrolledToBottom(): Observable<InboxEvent.Refreshed> =
        RecyclerScrolls.scrollEvents(recycler)
            .switchMap { atBottom(it) }
            .filter { it }
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .map { InboxEvent.Refreshed }

    /**
     * fromCallable runs the check when switchMap subscribes, so each scroll event is checked
     * against the view's state at that moment.
     */
    private fun atBottom(event: ScrollEvent3): Observable<Boolean> =
        Observable.fromCallable { isAtBottom(event) }

    /**
     * Direction 1 means downward; this is also true when the content is shorter than the list.
     */
    private fun isAtBottom(event: ScrollEvent3): Boolean =
        !event.view.canScrollVertically(1)

    /**
     * When the argument is true the header is hidden. SECONDARY always hides it, and PRIMARY hides
     * it only while the empty state shows.
     */
    private fun bindHeaderVisibility(
        hideEmptyState: Boolean
    ) {
        val educationVisibility = when (requestInbox) {
            RequestInbox.PRIMARY -> hideEmptyState
            RequestInbox.SECONDARY -> true
        }
        educationHeader.visibility = if (educationVisibility) View.GONE else View.VISIBLE
    }

    private fun showParticipantsSheet(item: InboxItem2) {
        // Requires the host activity to be an AppCompatActivity, otherwise the cast throws. The
        // sheet uses the activity's own support fragment manager, not the injected one.
        val activity = activity as AppCompatActivity
        participantSheetFactory.create(item)
            .show(activity.supportFragmentManager, "TAG_USERS_BOTTOM_SHEET")
    }

    /**
     * The tracking section passed along depends on which request inbox this is.
     */
    private fun openProfile(userId: Long) =
        navigator.openProfile(
            activity,
            userId,
            InboxTracking.section(requestInbox),
            fragmentManager
        )

    private fun showDeleteConversationDialog(item: InboxItem2) {
        // Logs the trash-can click before the dialog is built, so the event is recorded even if
        // the dialog is then dismissed.
        Analytics.log(
            ClientEventLog(
                "messages:inbox", InboxTracking.page(requestInbox),
                "accessory_trashcan", "click"
            )
        )
        // The dialog is shown on the injected fragmentManager and receives the label repository,
        // so it can act on the conversation.
        ConversationLabelDialogs.newInstance(
            owner,
            2,
            item.conversationId,
            item.title,
            "inbox",
            item.participantIds,
            item.isGroup,
            item.isPinned,
            "cell_x_button",
            -1,
            dmConversationLabelRepository
        ).show(fragmentManager)
    }

    /**
     * Builds a delegate for a given root view; all other dependencies come from the factory's
     * implementation.
     */
    interface Factory {
        fun create(rootView: View): DmRequestsInboxViewDelegate
    }
}

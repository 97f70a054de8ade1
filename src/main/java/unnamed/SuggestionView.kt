/*
 * Drives a member search and suggestion screen as an MVI view. intents() merges search text
 * changes with intents pushed into intentSubject by follow toggles and scroll-to-end, render()
 * applies one-off UserListEvent effects to the adapter, and applyState() records the display type
 * and switches between spinner, list and empty state. displayType is lateinit and set only in
 * applyState, so applyState must run before any scroll, click or follow handler reads it. In
 * recommended mode, added users sit in pendingUsers and leave the list two seconds later unless a
 * removal event comes first; those timers are held in disposables, which are disposed through
 * releaseCompletable.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.twitter.util.user.UserIdentifier

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import unnamed.SuggestionState.DisplayType
import unnamed.SuggestionState.LoadState

/**
 * Reactive view for member search and suggestions.
 */
class SuggestionView(
    private val rootView: View,
    activity: Activity,
    private val intentIds: ListsCrudIntentIds,
    private val inAppMessageManager: DataViewFactory,
    private val res: Resources,
    private val emptyPresenter: EmptyStatePresenter,
    private val adapter: UserListAdapter,
    releaseCompletable: CompletableAction
) : MviView<SuggestionState, SuggestionViewIntent, UserListEvent> {

    private val recyclerView: RecyclerView = rootView.findViewById(R.id.search_result_list)
    private val searchInput: EditText = rootView.findViewById(R.id.ip_search)
    private val emptyState: View = rootView.findViewById(R.id.empty_state)
    private val loadingProgress: ProgressBar = rootView.findViewById(R.id.loading_progress)
    private val cursorProgress: ProgressBar = rootView.findViewById(R.id.cursor_progress)
    /**
     * Carries the intents raised by list interaction (select, remove, load more). As a
     * PublishSubject it emits only to subscribers present at the moment of onNext, so intents()
     * must be subscribed before the user can act.
     */
    private val intentSubject = PublishSubject.create<SuggestionViewIntent>()
    /**
     * Users added in recommended mode who are waiting for their delayed removal. Membership here
     * decides whether the timer still removes them, so removing an entry cancels that removal.
     */
    private val pendingUsers = ArrayList<TwitterUser>()
    private val disposables = CompositeDisposable()
    private val layoutManager = LinearLayoutManager(activity)
    /**
     * Scroll snapshot taken just before a next page is requested and restored when
     * RecommendedUsers arrive, so the list keeps its position after its contents are replaced;
     * null until the first load-more.
     */
    private var savedLayoutState: Parcelable? = null
    /**
     * Cursor from the latest RecommendedUsers effect, sent with the next LoadMore; null before any
     * page has arrived.
     */
    private var currentCursor: PageCursor? = null

    /**
     * Reading this before the first applyState call throws UninitializedPropertyAccessException.
     */
    private lateinit var displayType: DisplayType

    init {
        setupRecyclerView(activity)
        // Logs the focus event only on gaining focus, not on losing it.
        searchInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                ScribeLogger.log(CreateListMembersEvents.getSearchFocusEvent())
            }
        }

        // Disposing cancels pending removal timers, so removeUserDelayed cannot touch the adapter
        // after release.
        releaseCompletable.onCompleteRun {
            disposables.dispose()
        }
    }

    companion object {
        /**
         * toString turns the live editable text into an immutable String before it is wrapped in a
         * Search intent.
         */
        private fun mapSearchQuery(query: CharSequence) = SuggestionViewIntent.Search(query.toString())
    }

    private fun setupRecyclerView(activity: Activity) {
        adapter.setUserClickListener { userItem -> onUserClicked(userItem.user) }
        // The model's current isFollowed flag picks the direction: a followed user is removed, any
        // other user is selected.
        adapter.setFollowListener{ userModel, position ->
            if (userModel.isFollowed)
                onUserRemoved(userModel.user)
            else
                onUserSelected(userModel.user)
        }

        // Attach adapter to RecyclerView.
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager

        // Add list divider.
        val dividerItemDecoration = DividerItemDecoration(rootView.context, DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if the divider drawable cannot be loaded.
        val divider = ContextCompat.getDrawable(activity, R.drawable.list_divider)!!
        dividerItemDecoration.setDrawable(divider)
        recyclerView.addItemDecoration(dividerItemDecoration)

        // Listener to detect scroll to end.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val displayType = this@SuggestionView.displayType

                // Requests more only in recommended mode, only when the list cannot scroll further
                // down (direction 1) and only once scrolling has settled to idle, so one fling to
                // the bottom gives one request rather than one per frame.
                if (displayType == DisplayType.RECOMMENDED && !recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrolledToEnd()
                }
            }
        })
    }

    override fun intents(): Observable<SuggestionViewIntent> {
        return Observable.mergeArray(
                TextViewEvents.textChanges(searchInput).map(::mapSearchQuery),
                intentSubject
        )
    }

    override fun render(effect: UserListEvent) {
        when (effect) {
            is UserListEvent.TypeAheadResults -> {
                // The results event is logged only in EDIT mode.
                if (intentIds.activityType === ListEditArgs.Mode.EDIT) {
                    ScribeLogger.log(SpheresEditMembersEvents.SearchMembersEvents.getResultsEvent())
                }

                // An empty result list shows the error state naming the query; otherwise the list
                // jumps to the top and its contents are replaced by models marked as not followed.
                if (effect.results.isEmpty()) {
                    showErrorState(effect.query)
                } else {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                    adapter.setUsers(effect.results.map { UserModel(it.user, false) })
                }
            }
            is UserListEvent.RecommendedUsers -> {
                // Restores the snapshot taken by showLoadingMore before the new users replace the
                // old ones, and keeps the cursor for the next page.
                layoutManager.onRestoreInstanceState(savedLayoutState)
                currentCursor = effect.nextCursor
                adapter.setUsers(effect.users.map { UserModel(it, false) })
            }
            is UserListEvent.UserRemovedFromList -> {
                val user = effect.user
                val userModel = UserModel(user, false)

                // Dropping the user from pendingUsers cancels any delayed removal that is still
                // scheduled for them.
                if (pendingUsers.contains(user)) {
                    pendingUsers.remove(user)
                }

                adapter.updateUser(userModel)
            }
            is UserListEvent.UserAddedToList -> {
                val user = effect.user
                val userModel = UserModel(user, true)

                // Only recommended users leave the list after being added; in search mode they
                // stay, shown as followed.
                if (displayType === DisplayType.RECOMMENDED) {
                    // Remove user after a delay.
                    scheduleRemoval(user)
                }

                adapter.updateUser(userModel)
            }
            is UserListEvent.LogError -> {
                ErrorReporter.report(effect.throwable)
                inAppMessageManager.createRenderer(SystemInAppMessageData(
                        res.getString(R.string.something_went_wrong),
                        InAppMessageData.Style.Standard,
                        "channel_error",
                        31))
            }
        }.exhaustive
    }

    /**
     * Example: a user added at 0s is removed at 2s by removeUserDelayed; if UserRemovedFromList
     * arrives at 1s, the user is gone from pendingUsers and the timer does nothing.
     */
    private fun scheduleRemoval(user: TwitterUser) {
        pendingUsers.add(user)

        disposables.add(BackgroundExecutor.schedule(TimeUnit.SECONDS, 2L) {
            removeUserDelayed(user)
        })
    }

    private fun removeUserDelayed(user: TwitterUser) {
        if (pendingUsers.contains(user)) {
            pendingUsers.remove(user)
            adapter.removeUser(user)
            loadMoreIfEmpty()
        }
    }

    /**
     * When adapter.canAddUser() reports true, requests the next page just as scrolling to the end
     * does.
     */
    private fun loadMoreIfEmpty() {
        if (adapter.canAddUser()) {
            showLoadingMore()
        }
    }

    /**
     * INITIAL shows only the main spinner, LOADED shows the list, ERROR shows the empty state; any
     * other load state leaves the views as they are.
     */
    override fun applyState(state: SuggestionState) {
        // Store current display type.
        displayType = state.displayType

        // Handle load state.
        when (state.loadState) {
            LoadState.INITIAL -> {
                loadingProgress.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            }
            LoadState.LOADED -> showResults()
            LoadState.ERROR -> showEmptyState()
            else -> {
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the bottom spinner's layout space, so the list does not
     * shift when it reappears.
     */
    private fun showResults() {
        emptyState.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        loadingProgress.visibility = View.GONE
        cursorProgress.visibility = View.INVISIBLE
    }

    /**
     * Used for an empty search result; the subheading is formatted with the search term. The safe
     * calls skip both texts when the presenter has no root view.
     */
    private fun showErrorState(searchTerm: String) {
        emptyState.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        emptyPresenter.setVisible(true)
        emptyPresenter.rootView?.findViewById<TextView>(R.id.empty_state_heading)?.text = res.getString(R.string.suggestion_error_title)
        emptyPresenter.rootView?.findViewById<TextView>(R.id.empty_state_subheading)?.text = res.getString(R.string.suggestion_error_description, searchTerm)
    }

    /**
     * Used for the ERROR load state, and unlike showErrorState it also hides both spinners.
     */
    private fun showEmptyState() {
        emptyState.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        cursorProgress.visibility = View.INVISIBLE
        loadingProgress.visibility = View.GONE
        emptyPresenter.setVisible(true)
        emptyPresenter.rootView?.findViewById<TextView>(R.id.empty_state_heading)?.text = res.getString(R.string.suggestion_empty_title)
        emptyPresenter.rootView?.findViewById<TextView>(R.id.empty_state_subheading)?.text = res.getString(R.string.suggestion_empty_description)
    }

    /**
     * Logs a click event chosen by the current display type, then opens the clicked user's profile
     * with their id, username, promoted content and scribe info.
     */
    private fun onUserClicked(user: TwitterUser) {
        // Scribe click event.
        when (displayType) {
            DisplayType.SEARCH -> {
                ScribeLogger.log(SpheresEditMembersEvents.SearchMembersEvents.getProfileClickEvent())
            }
            DisplayType.RECOMMENDED -> {
                ScribeLogger.log(SpheresEditMembersEvents.SuggestedMembersEvents.getProfileClickEvent())
            }
        }

        // Open profile.
        val context = rootView.context
        val userIdentifier = UserIdentifier.fromId2(user.userId)
        val promotedContent = user.promotedContent
        val scribeItem = user.scribeInfo

        ProfileNavigator.openProfile(
                context, userIdentifier, user.username, promotedContent, null, scribeItem)
    }

    private fun onUserSelected(user: TwitterUser) {
        emitUserSelected(user)
    }

    private fun onUserRemoved(user: TwitterUser) {
        emitUserRemoved(user)
    }

    /**
     * Logs before emitting; the adapter is not updated here, the row changes only when
     * UserAddedToList comes back through render. emitUserRemoved follows the same pattern.
     */
    private fun emitUserSelected(user: TwitterUser) {
        showFollowFeedback(true)
        intentSubject.onNext(SuggestionViewIntent.UserSelected(user))
    }

    private fun emitUserRemoved(user: TwitterUser) {
        showFollowFeedback(false)
        intentSubject.onNext(SuggestionViewIntent.UserRemoved(user))
    }

    /**
     * Picks the event by mode group, display type and direction: for example CREATE mode in SEARCH
     * display with didFollow true logs getSearchAddClickEvent, and EDIT mode in RECOMMENDED
     * display with didFollow false logs the suggested remove event.
     */
    private fun showFollowFeedback(didFollow: Boolean) {
        val eventName: EventName = when (intentIds.activityType) {
            ListEditArgs.Mode.SHOPPING_CART, ListEditArgs.Mode.CREATE -> {
                when (displayType) {
                    DisplayType.RECOMMENDED -> if (didFollow) {
                        CreateListMembersEvents.getSuggestedAddClickEvent()
                    } else {
                        CreateListMembersEvents.getSuggestedRemoveClickEvent()
                    }
                    DisplayType.SEARCH -> if (didFollow) {
                        CreateListMembersEvents.getSearchAddClickEvent()
                    } else {
                        CreateListMembersEvents.getSearchRemoveClickEvent()
                    }
                }
            }
            ListEditArgs.Mode.MANAGE, ListEditArgs.Mode.EDIT -> {
                when (displayType) {
                    DisplayType.RECOMMENDED -> if (didFollow) {
                        SpheresEditMembersEvents.SuggestedMembersEvents.getAddClickEvent()
                    } else {
                        SpheresEditMembersEvents.SuggestedMembersEvents.getRemoveClickEvent()
                    }
                    DisplayType.SEARCH -> if (didFollow) {
                        SpheresEditMembersEvents.SearchMembersEvents.getAddClickEvent()
                    } else {
                        SpheresEditMembersEvents.SearchMembersEvents.getRemoveClickEvent()
                    }
                }
            }
        }.exhaustive

        eventName?.let { ScribeLogger.log(it) }
    }

    private fun onScrolledToEnd() {
        showLoadingMore()
    }

    /**
     * Shows the bottom spinner, snapshots the scroll position for the next RecommendedUsers
     * effect, and asks for the page after currentCursor; before any page has loaded this sends
     * Next(null).
     */
    private fun showLoadingMore() {
        cursorProgress.visibility = View.VISIBLE
        savedLayoutState = layoutManager.onSaveInstanceState()

        intentSubject.onNext(SuggestionViewIntent.LoadMore(PageRequest.Next(currentCursor)))
    }

    /**
     * Builds a SuggestionView for a given root view.
     */
    interface SuggestionViewFactory {
        fun create(rootView: View): SuggestionView
    }
}

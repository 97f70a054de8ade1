/*
 * Drives a DM search screen made of a ViewPager2 of result tabs linked to a TabLayout, a
 * recent-searches list and an empty-state text. The init block wires the pager, tabs and list,
 * re-attaches the clear-dialog listener and picks the tab mode. render passes each state to a
 * watcher whose per-field handlers toggle visibility and fill the list. Outgoing intents merge
 * page selections, recent-item events and the dialog's confirm clicks. The tabsShown flag makes
 * the recent-searches log event fire at most once per view instance.
 */
package unnamed

import android.app.Dialog
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.Observable
import unnamed.PublishSubject

class DmSearchTabsView(
    private val rootView: View,
    private val fragmentManager: FragmentManager,
    private val adapter: DmSearchAdapter,
    private val itemProvider: PagedList<InboxRow>,
    private val recentItemObservable: Observable<DMSearchTabIntent>,
    private val res: Resources,
    itemDecorator: ItemAdapter.Decorator,
    itemBinderDirectory: DmSearchAdapterSpec<InboxRow>,
    releaseCompletable: CompletableAction,
    private val messageResultsEnabled: Boolean,
) : ViewDelegate<DmSearchTabViewState, DMSearchTabIntent, SheetState> {
    private val pager: ViewPager2 = rootView.findViewById(R.id.view_pager)
    private val tabLayout = rootView.findViewById<TabLayout>(R.id.tab_layout)
    private val recyclerView = rootView.findViewById<RecyclerView>(android.R.id.list)

    private val unSearchedTextView = rootView.findViewById<TextView>(R.id.unsearched_text)

    private val intentSubject: PublishSubject<DMSearchTabIntent> = PublishSubject.create()

    private var tabsShown = false

    private var clearDialogBuilder = ListDialogBuilder(888)
    private val clearDialogListener: (Dialog, Int, Int) -> Unit = { _, _, which ->
        // -1 is the dialog's positive button
        if (which == -1) {
            intentSubject.onNext(DMSearchTabIntent.RetryClick)
        }
    }

    init {
        pager.setAdapter(adapter)
        pager.setNestedScrollingEnabled(true)
        TabLayoutMediator(tabLayout, pager) { tab: TabLayout.Tab, position: Int ->
            configureTab(
                tab,
                position
            )
        }
            .attach()

        val recentList = ScrollingRecyclerList(recyclerView.context, recyclerView)
        recentList.setAdapter(ItemAdapter(itemProvider, itemBinderDirectory, releaseCompletable))
        recentList.addItemDecoration(itemDecorator)
        recentList.setItemAnimator(DefaultItemAnimator())
        restoreClearDialog()
        // 1 xor 1 gives 0 (TabLayout.MODE_SCROLLABLE) when message results add a tab, and 1 xor 0
        // gives 1 (MODE_FIXED) otherwise.
        tabLayout.setTabMode(1 xor if (messageResultsEnabled) 1 else 0)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = getTabTitle(position)
    }

    /**
     * position indexes adapter.tabTypes(), so tab order always follows the adapter's order; the
     * when covers every DMSearchType, so any new type needs a title here.
     */
    private fun getTabTitle(position: Int): String {
        val item = adapter.tabTypes()[position]
        val resId = when (item) {
            DMSearchType.All -> DmSearchStrings.tab_all
            DMSearchType.People -> DmSearchStrings.tab_people
            DMSearchType.Groups -> DmSearchStrings.tab_groups
            DMSearchType.Messages -> DmSearchStrings.tab_messages
        }
        return res.getString(resId)
    }

    private fun renderState(state: DmSearchTabViewState) {
        itemProvider.setItems(state.recentSearches)
        // 8 is View.GONE and 0 is View.VISIBLE; the list shows only when the tabs are hidden and
        // recent searches exist, and the text below shows only when the tabs are hidden and the
        // list is empty, so at most one of them is visible.
        recyclerView.setVisibility(if (state.shouldShowTabs || state.recentSearches.isEmpty()) 8 else 0)
        unSearchedTextView.setVisibility(if (state.shouldShowTabs || !state.recentSearches.isEmpty()) 8 else 0)
        val textResId = if (messageResultsEnabled) DmSearchStrings.unsearched_text_with_messages else DmSearchStrings.unsearched_text
        unSearchedTextView.setText(textResId)
    }

    private fun logScribeEvent() {
        ScribeLogger.log(ClientEventLog(SearchScribe.recentSearchesCleared()))
    }

    private fun showClearDialog() {
        val dialogBuilder = clearDialogBuilder
            .setTitle(ClearDialogStrings.title)
            .setMessage(ClearDialogStrings.message)
            .setPositiveButton(ClearDialogStrings.confirm)
            .setNegativeButton(CommonStrings.cancel)
        val clearDialog = dialogBuilder.create()
        clearDialog.setOnDialogClickListener { dialog, requestCode, which ->
            clearDialogListener(
                dialog,
                requestCode,
                which
            )
        }
            .show(fragmentManager, "clear_recent_searches")
    }

    /**
     * A dialog already held by the FragmentManager under this tag, for example one restored after
     * recreation, gets the listener again so that confirming it still emits RetryClick.
     */
    private fun restoreClearDialog() {
        (fragmentManager.findFragmentByTag("clear_recent_searches") as? ListDialog)?.setOnDialogClickListener { dialog, requestCode, which ->
            clearDialogListener(
                dialog,
                requestCode,
                which
            )
        }
    }

    override fun intents(): Observable<DMSearchTabIntent> {
        // A selected page index is turned back into its DMSearchType through the same
        // adapter.tabTypes() list that named the tabs.
        return Observable.merge(
            pageSelections(pager).map { index ->
                DMSearchTabIntent.TabSelected(adapter.tabTypes()[index])
            },
            recentItemObservable,
            intentSubject
        )
    }

    override fun showEffect(effect: SheetState) {
        when (effect) {
            // Expanded opens the clear-recent-searches dialog, while Collapsed hides the whole
            // root view.
            SheetState.Expanded -> showClearDialog()
            SheetState.Collapsed -> hide(rootView)
        }
    }

    /**
     * Each distinct call ties one state property to a handler; render hands every new state to
     * this watcher.
     */
    private val stateWatcher = watch<DmSearchTabViewState> {
        distinct(DmSearchTabViewState::tabs) {
            // Nothing to do when the tab items change.
        }
        distinct(DmSearchTabViewState::selectedTab, SelectedTabSync(this@DmSearchTabsView))
        distinct(DmSearchTabViewState::shouldShowTabs, TabsVisibilityUpdate(this@DmSearchTabsView))
        distinct(DmSearchTabViewState::recentSearches, RecentSearchesUpdate(this@DmSearchTabsView))
    }

    override fun render(state: DmSearchTabViewState) {
        stateWatcher.update(state)
    }

    private class SelectedTabSync(private val view: DmSearchTabsView) :
        (DmSearchTabViewState) -> Unit {
        override fun invoke(state: DmSearchTabViewState): Unit = with(view) {
            // indexOf returns -1 for a type that is not in the adapter, and getTabAt then returns
            // null, so no tab is selected.
            val tabIndex = adapter.tabTypes().indexOf(state.selectedTab)
            tabLayout.getTabAt(tabIndex)?.select()
        }
    }

    private class TabsVisibilityUpdate(private val view: DmSearchTabsView) :
        (DmSearchTabViewState) -> Unit {
        override fun invoke(state: DmSearchTabViewState): Unit = with(view) {
            pager.setVisibility(if (state.shouldShowTabs) 0 else 8)
            tabLayout.setVisibility(if (state.shouldShowTabs) 0 else 8)

            // renderState is also run here because its visibility choices depend on shouldShowTabs
            // as well as on recentSearches.
            renderState(state)
        }
    }

    private class RecentSearchesUpdate(private val view: DmSearchTabsView) :
        (DmSearchTabViewState) -> Unit {
        override fun invoke(state: DmSearchTabViewState): Unit = with(view) {
            renderState(state)
            // The event is logged only once, the first time a non-empty recent list is shown while
            // the tabs are hidden; later renders leave tabsShown true.
            if (!state.shouldShowTabs && !state.recentSearches.isEmpty() && !tabsShown) {
                tabsShown = true
                logScribeEvent()
            }
        }
    }

    interface Factory {
        fun create(rootView: View): DmSearchTabsView
    }

    companion object
}

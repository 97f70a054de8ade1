/*
 * Connects the dashboard screen's views to a state and intent loop. render hands each state to a
 * watcher, which resubmits the list only when its items change. intents merges tab selections and
 * toolbar back clicks into one stream, and handleEffect turns navigation effects into navigator
 * calls. Tabs are tagged with a section at construction, and the selection listener reads that tag
 * back.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.twitter.creator.impl.settings.dashboard.model.DashboardEarningItem
import com.twitter.creator.impl.settings.dashboard.model.DashboardListItem
import com.twitter.creator.impl.settings.dashboard.model.DashboardOrderItem
import com.twitter.creator.impl.settings.details.earning.EarningDetailsArgs
import com.twitter.creator.impl.settings.details.order.OrderDetailsArgs
import io.reactivex.Observable

internal class DashboardViewDelegate(
    private val rootView: View,
    adapter: ItemAdapter<DashboardListItem>,
    private val itemProvider: DashboardListAdapter,
    private val navigator: Navigator<*>
) : ViewDelegate<DashboardViewState, DashboardIntent, DashboardNavigationEvent> {

    private val tabLayout: TabLayout = rootView.findViewById(R.id.tab_layout)
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler)
    private val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)

    /**
     * Compares each state's items with the previous ones and calls submit only when they differ,
     * so rendering an unchanged list does no work.
     */
    private val itemsWatcher = watch<DashboardViewState> {
        distinct(DashboardViewState::items) {
            itemProvider.submit(ItemCollection(items))
        }
    }

    interface Factory {
        fun create(rootView: View): DashboardViewDelegate
    }

    init {
        with(recyclerView) {
            layoutManager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }
        // Tags have to be set before intents() is subscribed, because onTabSelected ignores any
        // tab whose tag is not a MonetizationSection.
        setupTabs()
    }

    /**
     * Only order and earning items navigate, each wrapped in its own details args; the other
     * listed types are display-only and do nothing.
     */
    private fun handleListItem(item: DashboardListItem) = when (item) {
        is DashboardOrderItem -> navigator.navigate(OrderDetailsArgs(item))
        is DashboardEarningItem -> navigator.navigate(EarningDetailsArgs(item))
        is DashboardDividerItem,
        is DashboardEmptyListItem,
        is DashboardTextItem,
        is DashboardTextWithFormatItem,
        is DashboardHeaderItem -> {} // Items without click events
    }.run { exhaustive }

    private fun setupTabs() {
        (0..tabLayout.tabCount).mapNotNull {
            tabLayout.getTabAt(it)
        }.forEach { tab ->
            tab.setTag(when (tab.position) {
                // When the position is 0 the tab gets EARNINGS, 1 gets ORDERS, anything else gets Unit.
                0 -> MonetizationSection.EARNINGS
                1 -> MonetizationSection.ORDERS
                else -> Unit
            })
        }
    }

    private fun TabLayout.tabSelected(): Observable<DashboardIntent.TabSelected> {
        // Each subscription registers its own listener, and disposing that subscription removes
        // the listener again.
        return Observable.create { emitter: CustomEmitter<DashboardIntent.TabSelected> ->
            registerTabListener(this, emitter)
        }
    }

    /**
     * Creates and registers tab selected listener to provided tabLayout and sets up emitter to
     * dispose listener when its observable gets unsubscribed.
     */
    private fun registerTabListener(
        tabLayout: TabLayout,
        emitter: CustomEmitter<DashboardIntent.TabSelected>
    ) {
        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // no-op
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab, or a tab tagged with Unit, fails this cast and is skipped.
                val index = tab?.tag as? MonetizationSection
                if (index != null) {
                    emitter.onNext(DashboardIntent.TabSelected(index))
                }
            }
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        // Ties removal of the listener to disposal of the stream.
        emitter.setDisposable { unregisterTabListener(tabLayout, tabSelectedListener) }
    }

    private fun unregisterTabListener(
        tabLayout: TabLayout,
        listener: TabLayout.OnTabSelectedListener
    ) {
        tabLayout.removeOnTabSelectedListener(listener)
    }

    override fun intents(): Observable<DashboardIntent> {
        // Both sources emit into one stream in arrival order, and each toolbar navigation click
        // becomes the single OnBackPressed intent.
        return Observable.mergeArray(
            tabLayout.tabSelected(),
            toolbar.navigationClicks().map { DashboardIntent.OnBackPressed }
        )
    }

    override fun handleEffect(effect: DashboardNavigationEvent) {
        when (effect) {
            is DashboardNavigationEvent.NavigateToDetail -> handleListItem(effect.item)
            // Close goes straight to the navigator, while detail navigation goes through
            // handleListItem.
            DashboardNavigationEvent.Close -> {
                navigator.close()
            }
        }.exhaustive
    }

    override fun render(state: DashboardViewState) {
        // Passes the whole state on, and the watcher decides whether to resubmit the list.
        itemsWatcher.update(state)
    }
}

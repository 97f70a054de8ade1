/*
 * Shows settings search results and turns taps into intents. SearchResultAdapter pushes each
 * tapped item into resultClicks, and events maps those items to ResultSelected intents. render
 * submits the state's results to the list and shows or hides the no-results line. renderEffect
 * handles a ResultSelected effect by opening the item's destination, either through the navigator
 * or by starting an activity.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.twitter.app.common.base.ActivityArgs
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The settings search results: the entries that the query found (their titles, [SearchResultAdapter]),
 * a line where it found none, and the screen of the entry tapped.
 */
class SettingsSearchResultsViewDelegate(
    rootView: View,
    private val navigator: Navigator<*>,
) : ViewDelegate<SettingsSearchResultsViewState, SettingsSearchResultsIntent, SettingsSearchResultsAction> {

    private val context = rootView.context
    /**
     * A PublishSubject drops taps made while nothing subscribes to events; they are not replayed
     * later.
     */
    private val resultClicks = PublishSubject.create<SearchableItem>()
    private val results = BaseItemListAdapter<SearchableItem>()
    private val noResults: TextView = rootView.findViewById(R.id.settings_search_no_results)

    init {
        val binder = SearchResultAdapter(resultClicks)
        val list: RecyclerView = rootView.findViewById(R.id.settings_search_results)
        list.layoutManager = LinearLayoutManager(context)
        // One binder serves every row: getBinderType returns 0, and the binder count is 1.
        list.adapter = ItemAdapter(results, object : DmSearchAdapterSpec<SearchableItem>() {
            override fun getBinderType(item: SearchableItem) = 0

            override fun getBinder(viewType: Int) = binder

            override fun getBinderCount() = 1
        })
    }

    override fun events(): Observable<SettingsSearchResultsIntent> =
        resultClicks.map { SettingsSearchResultsIntent.ResultSelected(it) }

    override fun render(state: SettingsSearchResultsViewState) {
        results.submit(Event(state.results))
        // The no-results text is set on every render, even while hidden, so it names the current
        // query whenever it appears.
        noResults.text = context.getString(R.string.settings_search_no_results, state.query)
        noResults.visibility = if (state.isNoResults) View.VISIBLE else View.GONE
    }

    override fun renderEffect(effect: SettingsSearchResultsAction) {
        // Args go through the navigator, while an Intent is started directly from the root view's
        // context without the navigator.
        when (effect) {
            is SettingsSearchResultsAction.ResultSelected -> when (val navItem = effect.navItem) {
                is NavItem.Args -> navigator.navigate(navItem.args)
                is NavItem.Intent -> context.startActivity(navItem.intent)
                // An action opens a screen where it is an activity's arguments; the others name none.
                is NavItem.Action -> (navItem.action as? ActivityArgs)?.let { navigator.navigate(it) }
            }
        }
    }

    interface Factory {
        fun create(rootView: View): SettingsSearchResultsViewDelegate
    }
}

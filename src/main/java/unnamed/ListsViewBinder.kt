/*
 * Renders ListsViewState into a RecyclerView of lists with a loading label, and emits no actions
 * of its own. The adapter and item adapter arrive as Providers and are fetched only while
 * rendering.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import javax.inject.Provider

class ListsViewBinder(
    rootView: View,
    private val itemTouchHelper: ListItemTouchHelper,
    private val lazyAdapter: Provider<ReorderableViewAdapter>,
    private val lazyItemProvider: Provider<TimelineItemAdapter2>,
) : ViewDelegate<ListsViewState, Any, ListsViewEffect> {

    private val context: Context = rootView.context
    private val loadingView: TextView = rootView.findViewById<TextView>(R.id.loading)
    private val listsRecycler: RecyclerView = rootView.findViewById<RecyclerView>(R.id.lists_recycler)

    /**
     * Always empty, so this delegate sends no user actions upstream.
     */
    override val actions: io.reactivex.Observable<Any>
        get() = io.reactivex.Observable.empty<Any>()

    override fun render(state: ListsViewState) {
        // The label shows for every loading state except LOADED.
        loadingView.visibility =
            if (state.loadingState == ListsViewState.LoadingState.LOADED) View.GONE else View.VISIBLE

        // A null layout manager marks the first render, so the setup, the adapter fetch and the
        // touch helper attachment each happen once.
        if (listsRecycler.layoutManager == null) {
            listsRecycler.layoutManager = LinearLayoutManager(context)
            listsRecycler.adapter = lazyAdapter.get()
            itemTouchHelper.attachToRecyclerView(listsRecycler)
        }
        (listsRecycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Wraps the items in an Event, swaps them into the item adapter and closes whatever
        // swapItems returns, if anything.
        lazyItemProvider.get().swapItems(Event<ListDestination>(state.items))?.close()
    }

    interface Factory {
        fun create(rootView: View): ListsViewBinder
    }
}

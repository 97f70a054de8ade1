/*
 * Drives a sticker picker grid: sets up a three-column RecyclerView and switches between the list,
 * progress bar, error view and no-results view as SearchState values arrive from a
 * BehaviorSubject. Subscriptions are collected in a CompositeDisposable and disposed when
 * releaseCompletable fires release. Back presses are reported to the scribe reporter and never
 * consumed.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class StickerGridView(
    private val rootView: View,
    private val recyclerView: RecyclerView,
    private val progressBar: ProgressBar,
    private val errorStateContainer: ViewGroup,
    private val noResultsStateContainer: ViewGroup,
    private val noResultsTextView: TextView,
    private val showProgressBarObserver: BehaviorSubject<SearchState>,
    private val collectionProvider: StickerSectionAdapter,
    private val itemBinderDirectory: DmSearchAdapterSpec<FleetSticker>,
    private val gridLayoutSpanSize: GridSpanSizeLookup,
    private val stickerScribeReporter: StickerScribeReporter,
    private val releaseCompletable: CompletableAction,
    private val weaverFactory: DataInjector
) : ItemHost {

    private val completionSubject = lq6.S()
    private val subscriptions = CompositeDisposable()

    /**
     * The grid is configured before subscribing, because a BehaviorSubject replays its latest
     * value on subscribe and renderState may run at once, inside init.
     */
    init {
        setupRecyclerView()
        subscribeToState()

        // Registers teardown so that the state subscription ends with the owner's lifecycle.
        releaseCompletable.onRelease { release() }
    }

    private fun subscribeToState() {
        subscriptions.add(showProgressBarObserver.subscribe { state -> renderState(state) })
    }

    /**
     * Each branch makes exactly one of the four views visible and hides the other three, so the
     * last state received decides what is shown.
     */
    private fun renderState(state: SearchState) {
        when (state) {
            SearchState.Loading -> {
                // Loading clears the laid-out children before hiding the grid; Initial only makes
                // the grid visible again and does not repopulate it here.
                recyclerView.removeAllViewsInLayout()
                recyclerView.visibility = View.GONE
                errorStateContainer.visibility = View.GONE
                noResultsStateContainer.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }

            SearchState.Initial -> {
                noResultsStateContainer.visibility = View.GONE
                progressBar.visibility = View.GONE
                errorStateContainer.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }

            SearchState.Failure -> {
                recyclerView.visibility = View.GONE
                progressBar.visibility = View.GONE
                noResultsStateContainer.visibility = View.GONE
                errorStateContainer.visibility = View.VISIBLE
            }

            is SearchState.NoResults -> {
                recyclerView.visibility = View.GONE
                progressBar.visibility = View.GONE
                errorStateContainer.visibility = View.GONE

                // Formats the no-results message with the query, so a query "cat" fills the string
                // resource's placeholder with "cat".
                noResultsTextView.text = rootView.resources.getString(
                    R.string.fleetline_sticker_picker_no_results_applied_filter, state.queryString
                )
                noResultsStateContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(rootView.context, 3, RecyclerView.VERTICAL, false)
        val itemAdapter = ItemAdapter(collectionProvider, itemBinderDirectory, releaseCompletable)
        layoutManager.setSpanCount(gridLayoutSpanSize)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = itemAdapter
    }

    /**
     * Completes completionSubject before disposing the subscriptions, so later SearchState values
     * no longer reach renderState.
     */
    private fun release() {
        completionSubject.onComplete()
        subscriptions.dispose()
    }

    /**
     * Always returns false after reporting.
     */
    fun onBackPressed(): Boolean {
        stickerScribeReporter.reportBackPressed()
        return false
    }

    /**
     * Creates a new object from weaverFactory for rootView on every call and returns its
     * contentView.
     */
    override fun getBinder() = weaverFactory.create(rootView).contentView

    companion object
}

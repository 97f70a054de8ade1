/*
 * Shows topic items in a horizontal staggered grid inside a list row, along with a header and
 * scribe reporting. Setup attaches the adapter, which reads from itemsSubject, and listens to
 * lifecycle events until that stream completes. bindCarousel gets a span count, hides the list
 * when the count is zero, and otherwise swaps the layout manager if the count changed. It then
 * pushes the items, rebinds the header and scribes.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

/**
 * A view holder containing a horizontally scrolling topic carousel.
 */
class TopicCarouselViewHolder(
    topicCollectionContainerView: View,
    singleItemBinderDirectory: ItemBinderDirectory<ItemConfig>,
    viewLifecycle: ViewLifecycle,
    releaseCompletable: CompletableAction,
    contentDescriptionFactory: ItemTitleFormatter,
    topicsGridToggleFollowA11yDialogFactory: TopicsGridToggleFollowA11yDialogFactory,
    topicsGridMarkNotInterestedA11yDialogFactory: TopicsGridMarkNotInterestedA11yDialogFactory,
    timelineItemScribeReporter: TimelineItemScribeReporter,
    private var layoutManager: StaggeredGridLayoutManager? = null
) : BaseViewHolder(topicCollectionContainerView) {

    private val spanCounter = TopicCarouselLayoutResolver()
    private val recyclerView = topicCollectionContainerView.findViewById<RecyclerView>(R.id.topic_collection_recycler_view)

    /**
     * The adapter gets items only through this provider, and bindCarousel pushes each new list
     * into it as an Event.
     */
    private val itemsSubject = StateProviderImpl<ItemConfig>()
    private val adapter = ItemAdapter(itemsSubject, singleItemBinderDirectory, releaseCompletable)

    private val a11yDialogHelper = TopicDialogListBuilder(
        topicCollectionContainerView.resources,
        topicsGridToggleFollowA11yDialogFactory,
        topicsGridMarkNotInterestedA11yDialogFactory
    )

    private val headerBinder = HeaderBinder(topicCollectionContainerView, a11yDialogHelper, contentDescriptionFactory)

    // Scribe helpers
    private val scrollStateMonitor = ScrollStateMonitor(recyclerView, releaseCompletable)
    private val scribeHelper = ScribeHelper(timelineItemScribeReporter, releaseCompletable, scrollStateMonitor)

    init {
        recyclerView.adapter = adapter

        val padding = topicCollectionContainerView.resources.getDimensionPixelSize(R.dimen.content_related_to_avatar_spacing)
        recyclerView.addItemDecoration(SpacingDecoration(padding))

        val lifecycleEvents = viewLifecycle.lifecycleEvents()
        // The composite holds the one lifecycle subscription, and DisposeAction disposes of it
        // once the lifecycle stream completes.
        val disposables = CompositeDisposable()
        disposables.add(
            lifecycleEvents
                .doOnComplete(DisposeAction(disposables))
                .subscribe(object : Action1<NoValue> {
                    override fun invoke(event: NoValue?) {
                        // Re-layout the carousel on every lifecycle event
                        recyclerView.requestLayout()
                    }
                })
        )
    }

    fun bindCarousel(carousel: TopicCarousel<ItemConfig>) {
        // Throws ClassCastException if any carousel item is not an ItemConfig.
        val itemList = carousel.carouselItems.map { it as ItemConfig }
        val layoutSpanCount = spanCounter.getCarouselLayout(carousel)
        // With a zero span count the list is hidden and binding stops here, so the adapter keeps
        // its previous items and nothing is scribed.
        if (layoutSpanCount == 0) {
            recyclerView.visibility = View.GONE
            return
        }

        recyclerView.visibility = View.VISIBLE
        // The !! is reached only when the null check fails. Going from 2 spans to 3 builds a new
        // manager, while an unchanged count keeps the existing one.
        if (layoutManager == null || layoutManager!!.getSpanCount() != layoutSpanCount) {
            recreateLayoutManager(layoutSpanCount)
        }

        val event = Event(itemList)
        itemsSubject.update(event)
        // The header is cleared before being rebound to the new list, and pending scribe work is
        // flushed before this carousel's event is scribed.
        headerBinder.clear()
        headerBinder.bind(itemList)
        scribeHelper.flush()

        // When there is no event info, nothing is scribed for this bind. Otherwise a copy with its
        // scribe element set to null is reported.
        carousel.clientEventInfo?.let { clientEventInfo ->
            // Scribe without a scribe element
            val scribeClientEventInfo = ClientEventInfo.Builder(clientEventInfo)
                .setScribeElement(null)
                .build()
            scribeHelper.scribe(scribeClientEventInfo)
        }
    }

    /**
     * Leaves the items and layout manager in place and only resets the header and the scribe
     * state.
     */
    fun resetContent() {
        headerBinder.clear()
        scribeHelper.flush()
    }

    private fun recreateLayoutManager(layoutSpanCount: Int) {
        // Recreate layout manager when span count is changed
        val newLayoutManager = StaggeredGridLayoutManager(layoutSpanCount, StaggeredGridLayoutManager.HORIZONTAL)
        // Lets the grid move items between spans to close gaps that appear after a relayout.
        newLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS)
        layoutManager = newLayoutManager
        recyclerView.layoutManager = newLayoutManager
    }

    /**
     * Runs when the lifecycle stream completes and disposes of every subscription in the
     * composite, including the one that triggered it.
     */
    private class DisposeAction(private val disposables: CompositeDisposable) : Action {
        override fun run() {
            disposables.dispose()
        }
    }

}

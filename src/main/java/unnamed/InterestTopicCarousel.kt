/*
 * Shows a list of topics as a RecyclerView carousel that always ends with one extra "see more"
 * cell. The constructor wires the adapter to an items subject, adds vertical spacing, keeps parent
 * views from taking touch gestures and starts impression tracking. Each render builds fresh item
 * configs and emits them through the subject that feeds the adapter. It then resets the
 * accessibility helper and gives it the same list.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A carousel of interest topics, followed by a "see more" item.
 */
class InterestTopicCarousel(
        private val rootView: View,
        interestTopicItemBinder: InterestTopicItemBinder,
        carouselScribeHelperFactory: RecyclerViewImpressionTracker.Factory,
        contentDescriptionFactory: ItemTitleFormatter,
        accessibilityActionsFactory: AccessibilityActionsFactory,
        releaseCompletable: ReleaseCompletable
) : MviView<HomeTopicCarouselViewState, Void> {

    interface Factory {
        fun create(rootView: View): InterestTopicCarousel
    }

    /**
     * The layout under rootView must contain this view, since the property is non-null.
     */
    private val recyclerView: RecyclerView =
            rootView.findViewById(R.id.interest_topic_recycler_view)
    /**
     * Declared after recyclerView because property initializers run in order and this one reads
     * it.
     */
    private val carouselScribeHelper: RecyclerViewImpressionTracker =
            carouselScribeHelperFactory.create(recyclerView)
    /**
     * Shared state: renderTopics emits into this subject and the adapter reads from it.
     */
    private val itemsSubject: ItemsProvider<ItemConfig> = ItemsSubject()
    private val topicBinder: TopicBinder<ItemConfig> = TopicBinder(interestTopicItemBinder)
    private val adapter = ItemAdapter(itemsSubject, topicBinder, releaseCompletable)
    private val accessibilityHelper: AccessibilityHelper<List<ItemConfig>>

    init {
        accessibilityHelper = AccessibilityHelper(
                rootView,
                accessibilityActionsFactory,
                contentDescriptionFactory
        )

        val spacing = recyclerView.resources.getDimensionPixelSize(
                R.dimen.interest_topic_vertical_spacing)
        recyclerView.addItemDecoration(SpacingItemDecoration(spacing))

        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(DisallowInterceptListener())

        // Reports one impression at construction, then listens for scroll events.
        carouselScribeHelper.reportImpression()
        carouselScribeHelper.subscribeToScrollEvents()
    }

    /**
     * Uses Int.MAX_VALUE both as the item id and as the topic id, and has four rows where topic
     * items have three.
     */
    private fun createSeeMoreItem(): ItemConfig =
            ItemConfig.Builder(Int.MAX_VALUE.toLong())
                    .setOptions(Topic.InterestTopicBuilder()
                            .setId(Int.MAX_VALUE.toString())
                            .setName(recyclerView.resources.getString(R.string.interest_topics_see_more_title))
                            .setIsFollowing(false)
                            .setIsEnabled(true)
                            .build())
                    .setColumns(2)
                    .setRows(4)
                    .setClientEventInfo(ClientEventInfo.Builder()
                            .setLabel(SEE_MORE_CLIENT_EVENT_LABEL)
                            .build())
                    .build()

    /**
     * The item id is the topic's idHash, so two topics with equal hashes get the same id.
     */
    private fun createTopicItem(topic: Topic): ItemConfig {
        val entityId = topic.idHash
        return ItemConfig.Builder(entityId)
                .setOptions(topic)
                .setColumns(2)
                .setRows(3)
                .setClientEventInfo(ClientEventInfo.Builder()
                        .setLabel(TOPIC_CLIENT_EVENT_LABEL)
                        .build())
                .build()
    }

    /**
     * Example: for three topics there are four cells, with topic items at indices 0 to 2 and the
     * see-more item at index 3. For an empty list the view is hidden, but one see-more item is
     * still emitted.
     */
    private fun renderTopics(topics: List<Topic>) {
        rootView.visibility = if (topics.isEmpty()) View.GONE else View.VISIBLE

        /**
         * One additional cell for the "see more" item
         */
        val numberOfCells = topics.size + 1
        val items = mutableListOf<ItemConfig>()
        for (i in 0 until numberOfCells) {
            if (i < topics.size) {
                items.add(createTopicItem(topics[i]))
            } else {
                items.add(createSeeMoreItem())
            }
        }

        itemsSubject.emit(ListWrapper(items))
        // Clears the helper's old state before it receives the new items.
        accessibilityHelper.reset()
        accessibilityHelper.updateItems(items)
    }

    /**
     * Only the topics of the state are used.
     */
    override fun render(state: HomeTopicCarouselViewState) = renderTopics(state.topics)

    /* Prevents parent views from intercepting touch events on the RecyclerView */
    internal class DisallowInterceptListener : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Runs on every intercept check and always returns false, so the RecyclerView itself
            // never intercepts.
            rv.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }
    }

    companion object {
        /*
         * Client event labels of the carousel items.
         */
        internal const val SEE_MORE_CLIENT_EVENT_LABEL = "see_more"
        internal const val TOPIC_CLIENT_EVENT_LABEL = "topic"
    }
}

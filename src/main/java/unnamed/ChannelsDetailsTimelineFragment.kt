/*
 * Timeline screen for a channel's details, configured by arguments read from a bundle and wired to
 * the details view graph of its host activity. On construction it runs the one-off cleanup job on
 * its args. When the host supplies a graph with UI events, it also subscribes to those events
 * through the view lifecycle. Each event registers a result observer with the cleanup job, and
 * every value that observer receives notifies the view model, reloads the list and fetches the
 * timeline again. When there is nothing to show, the list displays a channels-specific empty view.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.twitter.channels.details.di.view.ChannelsDetailsActivityViewObjectGraph.DetailsViewGraph

class ChannelsDetailsTimelineFragment(
    dependencies: TimelineDependencies,
    timelineIdentifier: TimelineIdentifier,
    args: TimelineFragmentArgs,
    dmComposeHandler: ItemActionListener<Tweet2>,
    lingerImpressionHelper: LingerImpressionHelper<TimelineItem6>,
    friendshipCache: BoundedQueue,
    inlineDismissController: InlineDismissController,
    itemCollectionProvider: ItemCollectionProvider<TimelineItem6>,
    applicationContext: Context,
    mediaPrefetcher: MediaPrefetcher,
    timelineItemScribeReporter: TimelineItemScribeReporter,
    timelinePinnedHeaderAdapter: PinnedHeaderAdapter,
    itemBinderDirectory: DmSearchAdapterSpec<TimelineItem6>,
    results: EventSource<ActivityResult>,
    viewportController: TimelineViewportTracker,
    scribeAssociation: ScribeAssociation2,
    private val oneOffTimelineCleanUpJob: OneOffCleanUpJob
) : BaseTimelineFragment(
        dependencies,
        timelineIdentifier,
        args,
        dmComposeHandler,
        lingerImpressionHelper,
        friendshipCache,
        inlineDismissController,
        itemCollectionProvider,
        applicationContext,
        mediaPrefetcher,
        timelineItemScribeReporter,
        timelinePinnedHeaderAdapter,
        itemBinderDirectory,
        results,
        viewportController,
        scribeAssociation
    ), ResultObserverHost {

    /**
     * Arguments for this timeline: requests carry a ranking mode and a list id from the bundle,
     * need no login, and report under section tweets on page spheres_detail with ten items per
     * page.
     */
    class ChannelsDetailsArgs(private val bundle: Bundle?) : TimelineFragmentArgs(bundle) {
        override fun getRequestMode(): RequestParams {
            // Both keys must be present; a null bundle or a missing value throws at the !! before
            // any request is built.
            val rankMode = bundle?.getString("bundle_rank_mode")!!
            val listId = bundle.getString("bundle_list_id")!!
            return RequestParams(opn.k(Pair("ranking_mode", rankMode), Pair("list_id", listId)))
        }

        override fun getRequiresLogin(): Boolean = false

        override fun getSection(): String = "tweets"

        override fun getPageName(): String = "spheres_detail"

        override fun getPageSize(): Int = 10

        class ChannelsDetailsArgsBuilder(bundle: Bundle?) :
            TimelineFragmentArgs.Builder<ChannelsDetailsArgs, ChannelsDetailsArgsBuilder>(bundle) {
            /**
             * Builds args around the same bundle the builder holds.
             */
            override fun createArgs(): ChannelsDetailsArgs {
                return ChannelsDetailsArgs(bundle)
            }
        }
    }
    companion object {

        /**
         * The event itself is unused, and every event adds another observer through onResult. On
         * each value the view model is told the timeline was refreshed before the list is reloaded
         * and fetchTimeline is called with 3.
         */
        private fun onSubscriptionEvent(
            fragment: ChannelsDetailsTimelineFragment,
            graph: DetailsViewGraph,
            event: FollowAction
        ) {
            fragment.onResult(object : LoggingSubscriber<Int>() {
                override fun onNext(value: Int) {
                    graph.viewModel.dispatch(DetailsViewIntent.TimelineRefreshed)
                    fragment.reloadList()
                    fragment.fetchTimeline(3)
                }
            })
        }

    }

    init {
        // The graph is only found when the hosting activity is a GraphHost; otherwise it stays
        // null and no events are subscribed.
        val host = activity as? GraphHost
        var graph: DetailsViewGraph? = null
        if (host != null) {
            graph = host.getViewSubgraph(DetailsViewGraph::class.java)
        }

        oneOffTimelineCleanUpJob.cleanUp(this.args)
        // Each safe call stops quietly if the graph has no uiEvents or the conversion yields null,
        // and the stream passes through LifecycleTransformer over viewLifecycle before
        // subscribing.
        graph?.let { detailsGraph ->
            detailsGraph.uiEvents?.let { events ->
                events.toCompletable()?.let { source ->
                    source
                        .compose(LifecycleTransformer(viewLifecycle))?.subscribe { event ->
                            onSubscriptionEvent(this, detailsGraph, event)
                        }
                }
            }
        }
    }

    /**
     * Names the list and sets an empty state with channels header and detail text under the Lists
     * scribe section.
     */
    override fun configureListOptions(listOptions: ViewHost.ListOptions): ViewHost.ListOptions {
        listOptions.setName("channels_details")
        listOptions.emptyViewOptions().set(
            ViewConfiguration2(
                ArgumentResult.ViewConfigurationBuilder()
                    .setSection(ScribeSection.Lists)
                    .setHeaderText(TextSpec.fromResource(R.string.channels_empty_header))
                    .setDetailText(TextSpec.fromResource(R.string.channels_empty_detail))
                    .build()
            )
        )
        return listOptions
    }

    /**
     * Results are observed through the cleanup job keyed by these args, the same args it cleaned
     * up during construction.
     */
    override fun onResult(observer: LoggingSubscriber<Int>) {
        oneOffTimelineCleanUpJob.observeResult(args, observer)
    }
}

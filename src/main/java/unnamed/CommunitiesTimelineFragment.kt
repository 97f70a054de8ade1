/*
 * Configures a timeline list for communities: it sets the list title, an empty-state view and an
 * error-state view whose action reloads the timeline. It also supplies the request arguments,
 * built from the fragment's argument bundle, with a fixed page size, empty request parameters, no
 * login requirement and fixed page and section names. A retry from the error view calls
 * prepareRefresh and then fetchTimeline.
 */
package unnamed

import android.content.Context
import android.os.Bundle

/**
 * A timeline fragment showing the communities timeline.
 */
class CommunitiesTimelineFragment(
    dependencies: TimelineDependencies,
    timelineIdentifier: TimelineIdentifier,
    args: TimelineFragmentArgs,
    dmComposeHandler: ItemActionListener<Tweet2>,
    lingerImpressionHelper: LingerImpressionHelper<TimelineItem6>,
    friendshipCache: BoundedQueue,
    inlineDismissController: InlineDismissController,
    itemCollectionProvider: ListenerList<TimelineItem6>,
    applicationContext: Context,
    mediaPrefetcher: MediaPrefetcher,
    timelineItemScribeReporter: TimelineItemScribeReporter,
    timelinePinnedHeaderAdapter: PinnedHeaderAdapter,
    itemBinderDirectory: DmSearchAdapterSpec<TimelineItem6>,
    results: EventSource<ActivityResult>,
    viewportController: TimelineViewportTracker,
    scribeAssociation: ScribeAssociation2
) : BaseProfileFragment(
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
) {

    /**
     * The builder is changed in place through apply and then returned; the empty and error
     * configurations both reuse the timeline title string.
     */
    override fun configureListOptions(listOptions: Lazy.RequestBuilder): Lazy.RequestBuilder = listOptions.apply {
        setTitle(resources().getString(Strings.timelineTitle))
        viewConfigs().setEmptyConfig(
            ViewConfiguration2(
                ArgumentResult.ViewConfigurationBuilder()
                    .title(
                        StringResolver.fromRes(Strings.timelineTitle)
                    )
                    .message(
                        StringResolver.fromRes(Strings.timelineEmptyMessage)
                    )
                    .build()
            )
        )
        // Unlike the empty state, this configuration carries an action whose callback is
        // reloadTimeline, so a retry from the error view goes through that method.
        viewConfigs().setErrorConfig(
            ViewConfiguration2(
                ArgumentResult.ViewConfigurationBuilder()
                    .title(
                        StringResolver.fromRes(Strings.timelineTitle)
                    )
                    .message(
                        StringResolver.fromRes(Strings.timelineErrorMessage)
                    )
                    .actionType(1)
                    .build()
            ).withAction { reloadTimeline() }
        )
    }

    /**
     * Creates a new args object over the fragment's argument bundle on every call.
     */
    override fun createRequestArgs(): CommunitiesTimelineArgs =
        CommunitiesTimelineArgs(argsBundle())

    /**
     * The arguments for [CommunitiesTimelineFragment].
     */
    class CommunitiesTimelineArgs constructor(bundle: Bundle) : TimelineFragmentArgs(bundle) {

        // A getter, so every read returns 60 whatever the bundle holds.
        override val pageSize get() = 60

        // Each read builds a new RequestParams from an empty map.
        override val requestMode get() = RequestParams(emptyMap())

        // Returns false for every instance, independent of the bundle.
        override fun requiresLogin(): Boolean {
            return false
        }

        // Combined with getSection, this gives the page name "communities" and the section "all".
        override fun getPageName(): String = COMMUNITIES_KEY

        override fun getSection(): String = ALL_KEY

    }

    /**
     * Internal method to (re)load timeline data
     */
    private fun reloadTimeline() {
        // The only caller is the error-view action set in configureListOptions.
        prepareRefresh()
        fetchTimeline(3)
    }

    companion object {

        private val COMMUNITIES_KEY = "communities"

        private val ALL_KEY = "all"
    }
}

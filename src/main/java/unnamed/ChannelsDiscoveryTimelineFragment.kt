/*
 * Sets up a discovery timeline screen on top of the profile timeline base. On construction it
 * schedules a one-off cleanup job for the timeline owner. configureListOptions is the hook where
 * it tags the request with a scribe section and attaches two empty-state configurations. The
 * timeline empty state has a button that clears the timeline and fetches it again; the list empty
 * state has no button. The nested args class fixes paging, request mode, login and naming values
 * no matter what the bundle holds.
 */
package unnamed

import android.content.Context
import android.os.Bundle

class ChannelsDiscoveryTimelineFragment(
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
    scribeAssociation: ScribeAssociation2,
    oneOffTimelineCleanUpJob: TimelineCleanUpJob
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

    init {
        // The cleanup job is not passed to the base class and is used only here, once per fragment
        // construction, with the owner the base class exposes.
        oneOffTimelineCleanUpJob.scheduleFor(timelineOwner)
    }

    private fun createTimelineViewConfig(): TimelineViewOptions.ViewConfiguration2 {
        // The timeline empty state uses the generic image and a button of type 0 whose click
        // handler is set on the built configuration.
        return TimelineViewOptions.ViewConfiguration2(
            ArgumentResult.ViewConfigurationBuilder()
                .setImage(EmptyStateImage.Generic)
                .setHeader(StringResolver.fromResource(ActionLabelsC.header))
                .setDescription(StringResolver.fromResource(ActionLabelsC.description))
                .setButtonText(StringResolver.fromResource(ButtonLabels.button_text))
                .setButtonType(0).build()
        ).setOnButtonClick {
            // Clears first so the refetch starts from an empty timeline instead of merging into
            // stale items.
            clearTimeline()
            fetchTimeline(3)
        }
    }

    private fun createListViewConfig(): TimelineViewOptions.ViewConfiguration2 {
        // No button text, type or click handler is set, so this empty state offers no action.
        return TimelineViewOptions.ViewConfiguration2(
            ArgumentResult.ViewConfigurationBuilder()
                .setImage(EmptyStateImage.Lists)
                .setHeader(StringResolver.fromResource(ListsLabels.header))
                .setDescription(StringResolver.fromResource(ListsLabels.description))
                .build()
        )
    }

    override fun configureListOptions(listOptionsBuilder: Lazy.RequestBuilder): Lazy.RequestBuilder {
        // The scribe section here is channels_discovery, while the page name returned by the args
        // is list_discovery.
        listOptionsBuilder.setScribeSection("channels_discovery")
        // Both configurations are set by editing the view options of the same builder, which is
        // then returned.
        listOptionsBuilder.viewOptions()
            .edit()
            .setTimelineConfig(createTimelineViewConfig())
            .setListConfig(createListViewConfig())
        return listOptionsBuilder
    }

    /**
     * Each override returns a constant, so these values ignore whatever the wrapped bundle
     * contains.
     */
    class ChannelsDiscoveryArgs(
        fragmentArgs: Bundle
    ) : TimelineFragmentArgs(fragmentArgs) {

        override fun getPageSize(): Int {
            return 47
        }

        override fun getRequestMode(): RequestParams {
            return RequestParams.NONE
        }

        override fun requiresLogin(): Boolean {
            return true
        }

        override fun getPageName(): String {
            return "list_discovery"
        }

        override fun getSection(): String {
            // The section is an empty string.
            return ""
        }
    }
}

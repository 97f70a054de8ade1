/*
 * Provides a list-management timeline fragment that passes every dependency except the clean-up
 * job to the base timeline fragment. Construction schedules a one-off clean-up job for the owner.
 * List options get a page name and a configured empty state that uses the lists title and
 * description. The nested args fix the page size, request mode, login requirement, page name and
 * section, and their builder creates them from a bundle.
 */
package unnamed

import android.content.Context
import android.os.Bundle

class ListManagementTimeline(
    dependencies: TimelineDependencies,
    timelineIdentifier: TimelineIdentifier,
    args: TimelineArgs,
    dmComposeHandler: ItemActionListener<Tweet>,
    lingerImpressionHelper: LingerImpressionHelper<TimelineItem>,
    friendshipCache: FollowManager,
    inlineDismissController: InlineDismissController,
    itemCollectionProvider: ItemCollectionProvider<TimelineItem>,
    applicationContext: Context,
    mediaPrefetcher: MediaPrefetcher,
    timelineItemScribeReporter: TimelineItemScribeReporter,
    timelinePinnedHeaderAdapter: TimelinePinnedHeaderAdapter,
    itemBinderDirectory: AdapterFactory<TimelineItem>,
    results: ResultsHolder<ActivityResult>,
    viewportController: ViewportController,
    scribeAssociation: ScribeAssociation,
    oneOffTimelineCleanUpJob: OneOffTimelineCleanUpJob,
) : BaseTimelineFragment(
    dependencies = dependencies,
    timelineIdentifier = timelineIdentifier,
    args = args,
    dmComposeHandler = dmComposeHandler,
    lingerImpressionHelper = lingerImpressionHelper,
    friendshipCache = friendshipCache,
    inlineDismissController = inlineDismissController,
    itemCollectionProvider = itemCollectionProvider,
    applicationContext = applicationContext,
    mediaPrefetcher = mediaPrefetcher,
    timelineItemScribeReporter = timelineItemScribeReporter,
    timelinePinnedHeaderAdapter = timelinePinnedHeaderAdapter,
    itemBinderDirectory = itemBinderDirectory,
    results = results,
    viewportController = viewportController,
    scribeAssociation = scribeAssociation
) {
    init {
        // Runs in the constructor after the base fragment has been initialized, so the inherited
        // owner is already set. The job is scheduled once for each fragment instance.
        oneOffTimelineCleanUpJob.schedule(owner)
    }

    // Mutates the given options in place and returns that same object.
    override fun configureListOptions(listOptions: ViewHost.ListOptions): ViewHost.ListOptions {
        listOptions.setPageName("list_management")
        // The empty state is built from string resources and tagged with the Lists scribe section.
        listOptions.getEmptyStateOptions().setEmptyState(
            EmptyState.Configured(
                ArgumentResult.ViewConfigurationBuilder()
                .setSection(ScribeSection.Lists)
                .setTitle(
                    StringResolver.fromResource(
                        ListStrings.lists_empty_title
                    )
                )
                .setMessage(
                    StringResolver.fromResource(
                        ListStrings.lists_empty_description
                    )
                )
                .build()
            )
        )
        return listOptions
    }

    // Each getter below returns a constant, so these values do not depend on the bundle's
    // contents.
    class ListArgs(bundle: Bundle?) : TimelineArgs(bundle) {
        override fun getPageSize(): Int {
            // The page size is fixed at 50.
            return 50
        }

        override fun getRequestMode(): RequestParams {
            return RequestParams.NONE
        }

        override fun requiresLogin(): Boolean {
            return true
        }

        override fun getPageName(): String {
            return "spheres_list"
        }

        override fun getSection(): String? {
            // Returns an empty string, never null.
            return ""
        }

        class ListArgsBuilder(bundle: Bundle?) :
            TimelineArgs.Builder<ListArgs, ListArgsBuilder>(bundle) {
            /**
             * Builds the args from the builder's bundle, which may be null.
             */
            override fun buildObject(): ListArgs {
                return ListArgs(bundle)
            }

        }
    }
}

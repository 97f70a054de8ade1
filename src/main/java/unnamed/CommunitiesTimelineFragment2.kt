/*
 * Shows a profile-style timeline of suggested communities. Its argument class fixes an empty
 * request, a page size of 54 and constant page and section names, and configureListOptions sets
 * the title and two empty-state pages. Every constructor dependency is passed unchanged to
 * BaseProfileFragment. The cursorless page carries a retry action that resets the timeline and
 * fetches it again, so a failed or empty load can be retried from that view.
 */
package unnamed

import android.content.Context
import android.os.Bundle

class CommunitiesTimelineFragment2(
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
    scribeAssociation,
) {
    companion object {
        private val communitiesKey: String = "communities"
        private val suggestedKey: String = "suggested"
    }

    override fun createTimelineArgs(): CommunitiesTimelineArgs =
        CommunitiesTimelineArgs(getArgumentsBundle())

    /**
     * Built from the fragment's argument bundle; the overrides shown here return constants and
     * never read the bundle.
     */
    class CommunitiesTimelineArgs(
        bundle: Bundle
    ) : TimelineFragmentArgs(bundle) {
        override fun getRequestParams(): TimelineRequestParams = TimelineRequestParams(emptyMap())

        override fun requiresLogin(): Boolean = false

        override fun getPageSize(): Int = 54

        override fun getPageName(): String = communitiesKey

        override fun getSection(): String = suggestedKey
    }

    override fun configureListOptions(listOptions: TimelineListOptions.RequestBuilder): TimelineListOptions.RequestBuilder {
        val context = requireResources()

        val title = context.getString(ButtonStyles.TITLE)
        listOptions.setTitle(title)

        // This configuration uses the cursorless body and is the only one given the retry action;
        // it is added as the cursorless page below.
        val viewConfiguration = ViewConfiguration2(
            ArgumentResult.ViewConfigurationBuilder().setTitle(
                StringResolver.resolve(ButtonStyles.TITLE)
            ).setBody(
                StringResolver.resolve(ButtonStyles.CURSORLESS_BODY)
            ).setStyle(1).build()
        ).setRetryAction {
            reloadTimeline()
        }
        // The regular page uses the plain body and has no retry action; it is added before the
        // cursorless one.
        listOptions.pages.add(
            ViewConfiguration2(
                ArgumentResult.ViewConfigurationBuilder().setTitle(StringResolver.resolve(ButtonStyles.TITLE))
                    .setBody(StringResolver.resolve(ButtonStyles.BODY))
                    .build()
            )
        )
        listOptions.pages.addCursorless(viewConfiguration)
        return listOptions
    }

    private fun reloadTimeline() {
        // Clears the current timeline before fetching; the argument 3 is passed straight to
        // fetchTimeline.
        resetTimeline()
        fetchTimeline(3)
    }
}

/*
 * Profile timeline that shows the profile header above the timeline, passing each dependency
 * unchanged to ProfileTimelineHeader. It changes two behaviours. The list options keep what the
 * parent set, except that the scribe section is replaced with profile_about. The pinned header is
 * turned off.
 */
package unnamed

import android.content.Context

/**
 * Timeline for showing profile info (the header) + Timeline.
 */
class ProfileTimeline(
    dependencies: TimelineDependencies,
    timelineIdentifier: TimelineIdentifier,
    args: TimelineFragmentArgs,
    dmComposeHandler: ItemActionListener<Tweet2>,
    lingerImpressionHelper: LingerImpressionHelper<TimelineItem>,
    friendshipCache: BoundedQueue,
    inlineDismissController: InlineDismissController,
    itemCollectionProvider: ListenerList<TimelineItem>,
    applicationContext: Context,
    mediaPrefetcher: MediaPrefetcher,
    timelineItemScribeReporter: TimelineItemScribeReporter,
    timelinePinnedHeaderAdapter: PinnedHeaderAdapter,
    itemBinderDirectory: DmSearchAdapterSpec<TimelineItem>,
    results: EventSource<ActivityResult>,
    viewportController: TimelineViewportTracker,
    association: ScribeAssociation2,
    profileTimelineArgs: ProfileTimelineArgs,
    oneOffTimelineCleanUpJob: OneOffTimelineCleanUpJob,
) : ProfileTimelineHeader(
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
    association,
    profileTimelineArgs,
    oneOffTimelineCleanUpJob
) {

    override fun applyListOptions(listOptions: TimelineListOptions.Builder): TimelineListOptions.Builder {
        // The parent runs first so its settings stay in place, and setting the scribe section
        // afterwards means this value replaces any section the parent chose.
        super.applyListOptions(listOptions)
        listOptions.setScribeSection("profile_about")
        return listOptions
    }

    override fun shouldShowPinnedHeader(): Boolean {
        // Always returns false, so this timeline never shows the pinned header, whatever the
        // parent would do.
        return false
    }

    companion object
}

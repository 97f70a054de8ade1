/*
 * Shows a community's timeline through the shared timeline fragment base, setting up list options,
 * empty and error states, and reactions to outside events. The constructor hands most dependencies
 * to BaseTimelineFragment; init then registers the timeline owner with the cleanup job and
 * subscribes to four event streams. Tab reselection scrolls the list to the top, while join state,
 * report flow and moderator role changes each call fetchTimeline(3) when they emit true. All
 * subscriptions share one CompositeDisposable, disposed when releaseCompletable completes.
 * CommunityHomeArgs reads the community id and type from the Bundle that its builder fills.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.twitter.communities.detail.home.CommunitiesDetailHomeFragmentArgs.CommunityType

/**
 * A fragment that displays a community's home timeline
 */
class CommunitiesDetailHomeFragment(
    fragmentArgs: CommunityHomeArgs,
    dependencies: TimelineDependencies,
    timelineIdentifier: TimelineIdentifier,
    dmComposeHandler: Provider<Tweet>,
    lingerImpressionHelper: LingerImpressionHelper<TimelineItem>,
    friendshipCache: FollowManager,
    inlineDismissController: InlineDismissController,
    itemCollectionProvider: ItemCollectionProvider<TimelineItem>,
    applicationContext: Context,
    mediaPrefetcher: MediaPrefetcher,
    timelineItemScribeReporter: TimelineItemScribeReporter,
    timelinePinnedHeaderAdapter: TimelinePinnedHeaderAdapter,
    itemBinderDirectory: AdapterFactory<TimelineItem>,
    results: EventSource<SearchResult>,
    viewportController: ViewportController,
    scribeAssociation: ScribeAssociation,
    oneOffTimelineCleanUpJob: OneOffTimelineCleanUpJob,
    joinStateEmitter: JoinStateEventDispatcher,
    tabReselectedStateEventDispatcher: RefreshTrigger,
    releaseCompletable: ReleaseCompletable,
    reportFlowStateEmitter: BooleanStateStream,
    moderatorRoleChangedEmitter: ModeratorRoleChangedEmitter
) : BaseTimelineFragment(
    dependencies, timelineIdentifier, fragmentArgs, dmComposeHandler,
    lingerImpressionHelper, friendshipCache, inlineDismissController, itemCollectionProvider,
    applicationContext, mediaPrefetcher, timelineItemScribeReporter, timelinePinnedHeaderAdapter, itemBinderDirectory,
    results, viewportController, scribeAssociation
) {
    /**
     * Holds the four subscriptions made in init, so they can all be disposed together when
     * releaseCompletable completes.
     */
    private val disposables = CompositeDisposable()

    override fun configureListOptions(listOptions: ViewHost.ListOptions) = listOptions.apply {
        setTitle(getResources().getString(Strings.timeline_title))
        // The error state uses button type 1, and its click calls resetState before
        // fetchTimeline(3), so a retry starts only after the state has been reset.
        val errorConfiguration = EmptyState.ViewConfiguration(
            EmptyStateConfig.Builder()
                .setTitle(textResource(Strings.error_title))
                .setSubtitle(textResource(Strings.error_subtitle))
                .setButtonType(1)
                .build()
        ).setOnButtonClick {
            resetState()
            fetchTimeline(3)
        }
        // Unlike the error configuration, the empty configuration sets no button type and no click
        // handler.
        getEmptyStateOptions().setEmptyConfiguration(
            EmptyState.ViewConfiguration(
                EmptyStateConfig.Builder()
                    .setTitle(textResource(Strings.empty_title))
                    .setSubtitle(textResource(Strings.empty_subtitle))
                    .build()
            )
        )
        getEmptyStateOptions().setErrorConfiguration(errorConfiguration)
        getEmptyStateOptions().setLayout(R.layout.empty_state)
    }

    /**
     * The owner id is passed as a lambda, so it is read each time the policy calls it rather than
     * once at creation.
     */
    override fun createAdapterFactory(): AdapterFactory2 = AutoRefreshPolicy(
        { getOwnerId() },
        true,
        true,
        this
    )

    /**
     * Invoked when selected tab has been re-selected
     */
    private fun onTabReselected(noValue: NoValue) {
        // The event value carries nothing; every reselection scrolls to the top with the flag set
        // to true.
        getListWrapper().scrollToTop(true)
    }

    /**
     * Refetches only on true; false emissions are ignored.
     */
    private fun onJoinStateChanged(refresh: Boolean) {
        if (refresh) {
            fetchTimeline(3)
        }
    }

    private fun onReportFlowStateChanged(refresh: Boolean) {
        if (refresh) {
            fetchTimeline(3)
        }
    }

    /**
     * Follows the same rule as the join and report handlers, written here as an early return.
     */
    private fun onModeratorRoleChanged(refresh: Boolean) {
        if (!refresh) {
            return
        }
        fetchTimeline(3)
    }

    /**
     * Reads from the same Bundle keys the builder writes, so any key rename must change both
     * places.
     */
    class CommunityHomeArgs(private val bundle: Bundle) : TimelineArgs(bundle) {

        /**
         * The scribe mode carries the community id under community_rest_id, and getCommunityRestId
         * throws if that key is missing.
         */
        override fun getRequestMode(): ItemScribeMode? = getCommunityRestId()
            .let { ItemScribeMode(mapOf("community_rest_id" to it)) }

        override fun requiresLogin() = false

        override fun getPageName() = COMMUNITY_PAGE_TYPE

        override fun getSection() = TIMELINE_PAGE_TYPE

        /**
         * Page size depends on community_type. LATEST gives 57, and any other value, including a
         * missing key read as null, gives 62.
         */
        override fun getPageSize(): Int =
            if (bundle.getSerializable("community_type") == CommunityType.LATEST) 57 else 62

        class CommunityHomeArgsBuilder(bundle: Bundle) :
            TimelineArgs.Builder<CommunityHomeArgs, CommunityHomeArgsBuilder>(bundle) {
            override fun build() = CommunityHomeArgs(mBundle)

            /**
             * Args count as valid only after setCommunityRestId has stored an id; the community
             * type is optional.
             */
            override fun isValid() = mBundle.containsKey("community_rest_id")

            fun setCommunityRestId(communityId: String) =
                apply { mBundle.putString("community_rest_id", communityId) }

            fun setCommunityType(type: CommunityType) =
                apply { mBundle.putSerializable("community_type", type) }
        }

        /**
         * The !! throws a NullPointerException when the bundle lacks the id, which isValid checks
         * for when the builder is used.
         */
        fun getCommunityRestId(): String = bundle.getString("community_rest_id")!!
    }

    companion object {
        private val COMMUNITY_PAGE_TYPE = "community"
        private val TIMELINE_PAGE_TYPE = "timeline"
    }

    init {
        oneOffTimelineCleanUpJob.register(timelineOwner)
        // Disposal is hooked up before any subscription is added, and a disposed
        // CompositeDisposable also disposes anything added to it later.
        releaseCompletable.onCompleteRun(disposables::dispose)
        disposables.add(tabReselectedStateEventDispatcher.observe().subscribe { onTabReselected(it) })
        disposables.add(joinStateEmitter.observe().subscribe { onJoinStateChanged(it) })
        disposables.add(reportFlowStateEmitter.observe().subscribe { onReportFlowStateChanged(it) })
        disposables.add(moderatorRoleChangedEmitter.observe().subscribe { onModeratorRoleChanged(it) })
    }
}

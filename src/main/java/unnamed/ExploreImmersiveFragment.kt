/*
 * Drives a full-screen timeline of items that are filtered before display, with an onboarding
 * overlay shown once filtered data is non-empty and hidden on any position change. Show events
 * fetch room state, which marks the feed as loaded. Hide events, search-suggestion visibility and
 * scroll position changes feed navigation, impression, top, bottom and empty logging. The
 * hasLoadedItems and impressionReported flags tie these paths together. pendingScrollToTop carries
 * a scroll-to-top request from onLoadCompleteCleanup to the next onDataLoaded whenever a load
 * finishes while the list is still scrolling.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * ExploreImmersiveFragment sets up observers to collect necessary data to show
 * in the view and displays an overlay when appropriate.
 */
class ExploreImmersiveFragment(
    dependencies: TimelineDependencies,
    timelineIdentifier: TimelineIdentifier,
    args: TimelineFragmentArgs,
    dmComposeHandler: ItemActionListener<Tweet2>,
    lingerImpressionHelper: LingerImpressionHelper<TimelineItem6>,
    friendshipCache: FollowManager,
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
    private val exploreFilterHelper: ExploreImmersiveTimelineFilter,
    private val exploreImmersiveFeatures: PlaybackController4,
    private val eventReporter: ExploreImmersiveScribeLogger,
    private val dockController: ItemActionDispatcher,
    searchSuggestionViewStatusSubject: ThrottledBoolean,
    exploreImmersiveSharedPreferences: ImmersiveOnboardingPrefs,
    private val exploreImmersiveDetailsItem: ImmersiveExploreDetails,
    exploreImmersiveItem: ImmersiveExploreDetails2,
    uuidGenerator: UuidGenerator,
    volumeMuteState: ToggleState4,
    roomStateManagerProvider: ObservableSource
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
    scribeAssociation,
) {

    // Built in init from the fragment's view; hidden by onPositionChanged and offered again
    // through maybeShow after each non-empty filtered load.
    private val immersiveViewHelper: ExploreOnboardingOverlay
    // Main-looper handler used both for the delayed impression log and for posting the deferred
    // scroll to top.
    private val mainHandler = Handler(Looper.getMainLooper())

    // -1 means no settled position has been seen yet, so the first settle records a position
    // without logging a direction.
    private var lastPosition = -1
    // Set true by a room state result and cleared by hide events; while false, search-suggestion
    // changes are ignored and pending delayed impressions are dropped.
    private var hasLoadedItems = false
    private var impressionReported = false
    // Set when a load completes mid-scroll; consumed and cleared by the next onDataLoaded.
    private var pendingScrollToTop = false

    init {
        immersiveViewHelper = ExploreOnboardingOverlay(
            viewProvider.view,
            exploreImmersiveFeatures,
            exploreImmersiveSharedPreferences,
            eventReporter,
            viewLifecycle,
            releaseCompletable
        )

        viewHost.recyclerView.setOnFlingListener(androidx.recyclerview.widget.LinearSnapHelper())
        // Each fragment instance gets a new random session id.
        exploreImmersiveItem.setSessionId(uuidGenerator.generate().toString())

        // Only fetch type 4 jumps the list back to the first item with zero offset.
        subscriptions.onNextComplete {
            if (it.getFetchType() == 4) {
                viewHost.scrollToPositionWithOffset(0, 0)
            }
        }

        // Every show event fetches room state again. Under RxJava rules an error ends this
        // subscription, so later show events no longer fetch.
        val roomStateSubscription = viewLifecycle.showEvents()
            .flatMap { fetchRoomState(roomStateManagerProvider, it) }
            .subscribe(
                { onRoomStateResult(volumeMuteState, it) },
                { onRoomStateError(it) }
            )

        val timelineSubscription = viewLifecycle.hideEvents()
            .subscribe { onTimelineUpdated(it) }

        val dockCleared = searchSuggestionViewStatusSubject.observe()
            .subscribe { onSearchSuggestionViewStatus(it) }

        // All three subscriptions are disposed when the release completable finishes, so none
        // outlive the fragment.
        releaseCompletable.onComplete {
            roomStateSubscription.dispose()
            timelineSubscription.dispose()
            dockCleared.dispose()
        }
    }

    // Displayed marks the impression as reported and logs navigate. Hidden logs an impression 600
    // ms later. The delayed block rechecks hasLoadedItems because a hide event may have cleared it
    // during the delay.
    private fun onSearchSuggestionViewStatus(displayed: Boolean) {
        if (!hasLoadedItems) {
            return
        }

        if (displayed) {
            impressionReported = true
            eventReporter.logNavigate()
        } else {
            mainHandler.postDelayed({
                if (hasLoadedItems) {
                    eventReporter.logImpression()
                    impressionReported = false
                }
            }, 600)
        }
    }

    // The same layout serves the error and empty states. The retry button resets state and then
    // requests fetch type 3.
    private fun createErrorConfig(errorTitleId: Int, errorDescriptionId: Int): ViewConfiguration2 {
        return ViewConfiguration2(
            ViewConfigurationBuilder()
                .setTitle(StringResolver.fromRes(errorTitleId))
                .setDescription(StringResolver.fromRes(errorDescriptionId))
                .setIconType(1)
                .setButtonText(StringResolver.fromRes(ErrorTextIds.RETRY))
                .setScribeAssociation(
                    ScribeAssociation2().setPage(createArgs().getPageName()).setSection(createArgs().getSection())
                )
                .build()
        ).setOnButtonClick {
            resetState()
            requestFetch(3)
        }
    }

    private fun refreshTimelineOnMain(fragment: ExploreImmersiveFragment) {
        fragment.scrollGuard.scrollToTop()
    }

    // Logs only when the list has items and the first visible item sits exactly at position 0 with
    // offset 0; an offset of 12 logs nothing.
    private fun reportTopReached() {
        val position = viewHost.firstVisibleItemPosition
        if (count > 0 && position.positionHint == 0 && position.offset == 0) {
            eventReporter.logTopShow()
        }
    }

    // The show-event value is ignored; each call just returns the provider's observable.
    private fun fetchRoomState(roomStateManagerProvider: ObservableSource, value: ConstantFunction): io.reactivex.ObservableSource {
        return roomStateManagerProvider.get()
    }

    // Dismisses docked items, clears the impression flag and marks items as loaded; only a Success
    // result enables the volume state.
    private fun onRoomStateResult(volumeMuteState: ToggleState4, result: RoomStateResult) {
        dockController.dismissAll()
        impressionReported = false
        hasLoadedItems = true
        if (result is RoomStateResult.Success) {
            volumeMuteState.setEnabled(true)
        }
    }

    private fun onRoomStateError(e: Throwable) {
        // Errors from the room state are ignored.
    }

    // When no impression has been reported since the last room state result, a navigate is logged.
    // Clearing hasLoadedItems afterwards makes any pending delayed impression skip itself.
    private fun onTimelineUpdated(value: ConstantFunction) {
        handleHidden()
        if (!impressionReported) {
            eventReporter.logNavigate()
        }
        hasLoadedItems = false
    }

    // Pull-to-refresh is disabled. The error and empty views differ only in their text resources.
    override fun configurePresenter(listOptions: ListRequestOptions): ListRequestOptions {
        listOptions.setScribeSection("immersive")
        listOptions.viewOptions().stateViews().setErrorView(createErrorConfig(ErrorTextIds.ERROR_TITLE, ErrorTextIds.ERROR_DESCRIPTION))
        listOptions.viewOptions().stateViews().setEmptyView(createErrorConfig(ErrorTextIds.EMPTY_TITLE, ErrorTextIds.EMPTY_DESCRIPTION))
        listOptions.setPageSize(defaultPageSize)
        listOptions.setTopFlags(ListFlags.TOP)
        listOptions.setBottomFlags(ListFlags.BOTTOM)
        listOptions.setRefreshEnabled(false)
        return listOptions
    }

    override fun isEmptyAndIdle(): Boolean {
        return true
    }

    // After the base handling, checks whether the list rests at the very top so a top-show is
    // logged.
    override fun onNoOpRefresh() {
        super.onNoOpRefresh()
        reportTopReached()
    }

    override fun createArgs(): ExploreImmersiveArgs {
        return ExploreImmersiveArgs(argumentsBundle)
    }

    // Filtering happens before the base class sees the items. The deferred scroll is posted rather
    // than run inline, and the flag is cleared at once so it fires only one time.
    override fun onDataLoaded(items: ItemList4<TimelineItem6>) {
        val filteredItems = exploreFilterHelper.filter(items)
        super.onDataLoaded(filteredItems)
        if (!filteredItems.isEmpty()) {
            immersiveViewHelper.maybeShow()
        }

        if (pendingScrollToTop) {
            mainHandler.post { refreshTimelineOnMain(this) }
            pendingScrollToTop = false
        }
    }

    /**
     * Checks if we have a pending request to scroll to the top. This may occur when
     * new items have been loaded into the timeline, but the timeline is actively
     * scrolling.
     */
    fun isPendingScrollToTop(): Boolean = pendingScrollToTop

    override fun getLoadMode(): LoadMode {
        return LoadMode.NORMAL
    }

    // Scrolling to top during an active scroll is deferred to the next data load instead.
    override fun onLoadCompleteCleanup() {
        if (scrollRestorer.isScrolling()) {
            pendingScrollToTop = true
        } else {
            scrollGuard.scrollToTop()
        }
    }

    override fun hasHeader(): Boolean {
        return true
    }

    // Logs an empty feed only for a "request_error" component while no items are loaded.
    override fun onRequestComponent(component: String) {
        super.onRequestComponent(component)
        if (items.isEmpty() && "request_error" == component) {
            eventReporter.logFeedEmpty()
        }
    }

    // reachedLimit wins over flag 1. For example, reachedLimit false with flag 1 set gives
    // "loading"; with neither, "empty".
    override fun handleBottomState(reachedLimit: Boolean, count: Int) {
        val state = if (reachedLimit) {
            "reached_client_limit"
        } else if (isFlagSet(1)) {
            "loading"
        } else {
            "empty"
        }
        eventReporter.logBottomAction(state, count)
    }

    // A feature value of 5 minutes gives 300000 ms.
    override fun getAutoRefreshTimeoutMillis(): Long {
        return TimeUnit.MINUTES.toMillis(exploreImmersiveFeatures.getAutoRefreshMinutes())
    }

    override fun onBackPressedHandled(allowSmooth: Boolean): Boolean = false

    // Fixed page, section and login settings; its page size of 23 matches defaultPageSize.
    class ExploreImmersiveArgs(private val bundle: Bundle?) : TimelineFragmentArgs(bundle) {
        override fun getPageName(): String = "explore"
        override fun getSection(): String = "immersive"
        override fun getRequestMode(): RequestParams = RequestParams.NONE
        override fun isAutoRefreshEnabled(): Boolean = true
        override fun requiresLogin(): Boolean = true
        override fun getPageSize(): Int = 23
    }

    override fun onPositionChanged(listWrapper: ListViewController) {
        immersiveViewHelper.hide()
    }

    override fun onScrolled(
        listWrapper: ListViewController,
        index: Int,
        newState: Int,
        totalItemCount: Int,
        firstVisibleItem: Boolean
    ) {
        super.onScrolled(listWrapper, index, newState, totalItemCount, firstVisibleItem)
        // Acts only when the firstVisibleItem flag is set and newState is 1. With 23 items and a
        // threshold of 3, index 20 fetches (23 > 22) and index 19 does not (22 > 22 is false).
        if (firstVisibleItem && newState == 1) {
            if (totalItemCount > 1 && index + exploreImmersiveFeatures.getPrefetchThreshold() > totalItemCount - 1) {
                requestFetch(1)
            }

            exploreImmersiveDetailsItem.setCurrentPosition(index)

            // track the users navigation of the timeline
            if (lastPosition != -1) {
                // Moving from position 4 to 5 logs "next"; moving from 5 to 4 logs "previous";
                // staying at the same index also logs "previous".
                eventReporter.logFeedAction(if (lastPosition < index) "next" else "previous")
            }
            lastPosition = index
        }
    }

    companion object {
        /**
         * Exposed as a static field to Java callers.
         */
        @JvmField
        val defaultPageSize = 23
    }
}

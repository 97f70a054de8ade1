package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier
import unnamed.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import unnamed.PublishSubject
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.TimeUnit

class TimelineViewportTracker(
    private val twitterDatabaseHelper: DatabaseHelper2,
    private val timelineDatabaseHelper: ListsSchema,
    listFetcher: EventSource<FetchResult2>,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val releaseCompletable: CompletableAction,
    private val timelineFragArgs: TimelineFragmentArgs,
    private val userIdentifier: UserIdentifier,
    context: Context,
    private val debounceTimeoutMs: Long,
) : ListViewController.ScrollListener {

    private val scrollEvents: PublishSubject<ScrollEventArgs> = PublishSubject.create()
    private val contentResolver: UriNotifier =
        UriNotifier(context.applicationContext.getContentResolver())
    /**
     * Read once at construction, so a later change to the switch applies only to a new tracker.
     */
    private val ghostCleanupBuffer: Int = FeatureSwitches.get().getInt(
        "home_timeline_hoisting_ghost_cleanup_buffer", 0
    )

    private var timelineLayout: ScrollingRecyclerList? = null
    private var currentItems: ItemList4<TimelineItem5>? = null
    private var dedupedEntities: Map<String, Set<TimelineItem4>>? = null
    private var firstPosition = -1
    private var lastPosition = -1
    private val disposables = CompositeDisposable()
    private val ghostInjectionEnabled: Boolean = parse(
        timelineFragArgs.pageSize
    ) === GhostMode.GHOST_INJECTION

    // Invoked when the window of tweets available is updated
    fun setItems(items: ItemList4<TimelineItem5>) {
        // An equal list skips the io work entirely.
        if (!ObjectUtils.equals(currentItems, items)) {
            currentItems = items
            scheduleViewportUpdate()
        }
    }

    // Stores the layout and hands this tracker to it
    fun setTimelineLayout(timelineLayout: ScrollingRecyclerList?) {
        this.timelineLayout = timelineLayout
        timelineLayout?.addListener(this)
    }

    // Returns a copy of the deduped entities grouped by entity group id
    fun getDedupedEntities(): Map<String, Set<TimelineItem4>>? =
        dedupedEntities?.toMap()

    // Exposes the ids of the entities currently in the viewport
    fun getViewportEntities(): Single<List<Long>> {
        val items = currentItems
        return collectViewportEntities(items)
    }

    // Stores the visible range and schedules a viewport update. Positions start at -1, which
    // marks them as not yet known.
    override fun onScrolled(
        listWrapper: ListViewController,
        firstVisiblePosition: Int,
        lastVisiblePosition: Int,
        visiblePositionCount: Int,
        scrollTriggered: Boolean
    ) {
        firstPosition = firstVisiblePosition
        lastPosition = lastVisiblePosition
        scheduleViewportUpdate()
    }

    override fun onItemSelected(listWrapper: ListViewController, position: Int) {
        scrollEvents.onNext(ScrollEventArgs(listWrapper, position))
    }

    // Verification that all viewport information is valid
    private fun isItemsInViewport(items: ItemList4<TimelineItem5>): Boolean {
        // When the range is unknown, the layout's footerCount and itemCount are used instead.
        // Without a layout both become -1, which fails the checks below.
        if (firstPosition == -1 || computeLastPosition() == -1) {
            firstPosition = timelineLayout?.footerCount ?: -1
            lastPosition = timelineLayout?.itemCount ?: -1
        }
        // The window must be non-empty, inside the list, ordered and span fewer than 10 positions.
        // First 3 and last 12 pass; last 13 fails.
        return !items.isClosed &&
                items.size > 0 &&
                firstPosition >= 0 &&
                firstPosition < items.size &&
                computeLastPosition() >= 0 &&
                computeLastPosition() < items.size &&
                firstPosition <= computeLastPosition() &&
                Math.abs(firstPosition - computeLastPosition()) < 10
    }

    // Deletes the ghost entries of every group whose tweets are all outside the viewport and
    // its buffer.
    private fun cleanupGhostEntities(
        entitiesToUpdate: Map<String, List<ViewportTweetInfo>>,
        currentViewportEntities: List<Long>
    ) {
        // With no ids in the viewport nothing is known to be visible, so nothing is deleted.
        if (currentViewportEntities.isEmpty()) {
            return
        }

        val entitiesOutsideViewport = entitiesToUpdate.entries
            .filter { (_, viewportTweetInfo) ->
                // A group is only cleared when none of its entries is in the viewport.
                viewportTweetInfo.none { isTweetInViewport(it, currentViewportEntities) }
            }.mapTo(mutableSetOf()) { it.key }

        if (entitiesOutsideViewport.isNotEmpty()) {
            val timelineId = TimelineIdentifier.Builder()
                .setPageSize(timelineFragArgs.pageSize)
                .setTag(timelineFragArgs.timelineTag)
                .setUserId(userIdentifier.getId())
                .build()
            val rowsDeleted = timelineDatabaseHelper.deleteGhostEntries(
                timelineId,
                entitiesOutsideViewport,
                contentResolver
            )
            // Observers are notified only when rows were actually removed.
            if (rowsDeleted > 0) {
                contentResolver.flushNotifications()
            }
        }
    }

    // Computes the last visible position in this viewport state
    private fun computeLastPosition(): Int = timelineLayout?.topPosition ?: (firstPosition + (lastPosition - 1))

    // Manual publishing of current information and then triggering the cleanup function.
    private fun publishViewportTweets(listWrapper: ListViewController) {
        // Works on a shallow copy, so regrouping on the io thread cannot swap the map while it is
        // read.
        val dedupedEntitiesLocal = getDedupedEntities()

        // Guard just in case we get an odd issue
        if (dedupedEntitiesLocal.isNullOrEmpty()) {
            return
        }

        // Pair each entity with its position in the list
        val entityInfoMap = LinkedHashMap<String, MutableList<ViewportTweetInfo>>()
        dedupedEntitiesLocal.entries.forEach { (key, loggingEntities) ->
            val viewportInfoList = loggingEntities.map { entity ->
                val tweetPosition = listWrapper.getPositionForId(entity.duration)
                // The position is kept so isTweetInViewport can measure the tweet's distance from
                // the visible range.
                ViewportTweetInfo(entity, tweetPosition)
            }.toMutableList()
            entityInfoMap[key] = viewportInfoList
        }
        // Cleanup ghost entities for aged out entries
        disposables.add(
            getViewportEntities()
                .subscribeOn(ioScheduler)
                .subscribe { currentViewportTweets ->
                    cleanupGhostEntities(entityInfoMap, currentViewportTweets)
                }
        )
    }


    // Groups the enabled items of the current list by their entity group id.
    private fun groupEntitiesByGroup(items: ItemList4<TimelineItem5>?) {
        val newMap = mutableMapOf<String, MutableSet<TimelineItem4>>()
        // A list that is not an IndexedItemList leaves the map empty, which clears the earlier
        // groups.
        if (items is IndexedItemList) {
            for (i in 0 until items.size) {
                items.get(i)?.let { timelineItem ->
                    if (timelineItem.enabled) {
                        newMap.getOrPut(timelineItem.entityGroupId) { mutableSetOf() }
                            .add(timelineItem)
                    }
                }
            }
        }

        dedupedEntities = newMap
    }

    // Collects the entities in the viewport, stores them and emits their ids.
    private fun collectViewportEntities(items: ItemList4<TimelineItem5>?): Single<List<Long>> {
        val subject = SingleSubject.create<List<Long>>()
        val viewportEntities = SetBuilder.get<ViewportEntity>()

        // If any check fails the subject never emits, so callers get no value at all.
        if (items != null && isItemsInViewport(items) && items is IndexedItemList) {
            // isItemsInViewport has checked both bounds against items.size
            for (i in firstPosition..computeLastPosition()) {
                items.get(i)?.let { timelineItem ->
                    if (timelineItem.width == 1) {
                        viewportEntities.add(ViewportEntity(timelineItem))
                    }
                }
            }
            // The stored set and the emitted ids come from the same builder contents.
            twitterDatabaseHelper.setUserSet(viewportEntities.build())
            subject.onSuccess(viewportEntities.build().map { it.id })
        }
        return subject
    }

    private fun isTweetInViewport(
        tweetInfo: ViewportTweetInfo,
        viewportEntities: List<Long>
    ): Boolean {
        // Tweets among the current viewport ids are in the viewport.
        if (viewportEntities.contains(tweetInfo.metadata.timestamp)) {
            return true
        }
        if (ghostCleanupBuffer == -1) {
            // A buffer of -1 treats every tweet as in the viewport
            return true
        }
        // -1 is checked first, so only other negative values reach this branch and count every
        // tweet outside the ids as out.
        if (ghostCleanupBuffer < 0) {
            return false
        }

        val layout = timelineLayout
        if (layout != null) {
            val tweetPosition = tweetInfo.tweetPosition
            // Distance is measured from footerCount for earlier positions and from topPosition for
            // later ones. With footerCount 5, position 2 is 3 away and is kept when the buffer is
            // at least 3.
            val distanceFromViewport = when {
                tweetPosition < layout.footerCount ->
                    layout.footerCount - tweetPosition

                tweetPosition > layout.topPosition ->
                    tweetPosition - layout.topPosition

                else -> 0
            }
            if (distanceFromViewport <= ghostCleanupBuffer) {
                // Keep tweets that are just outside of the viewport
                return true
            }
        }
        return false
    }

    // Runs the viewport update on the io scheduler
    private fun scheduleViewportUpdate() {
        // Added to disposables so a pending task is cancelled on release.
        disposables.add(
            ioScheduler.scheduleDirect {
                // First collect the viewport entities, then regroup the deduped entities.
                collectViewportEntities(currentItems)
                // Group deduped entities based on entity group id
                groupEntitiesByGroup(currentItems)
            }
        )
    }

    // Initialize subscribers and events.
    init {
        disposables.add(
            listFetcher.events()
                .ofType(FetchResult2.FetchStarted::class.java)
                .subscribe { scheduleViewportUpdate() }
        )
        // A value passes only after debounceTimeoutMs without new events. It is published on the
        // main scheduler only when scrollState is 0 and ghost injection is on.
        disposables.add(
            scrollEvents
                .throttleWithTimeout(debounceTimeoutMs, TimeUnit.MILLISECONDS)
                .filter { it.scrollState == 0 && ghostInjectionEnabled }
                .observeOn(mainScheduler)
                .subscribe { publishViewportTweets(it.listWrapper) }
        )
        // Completion of releaseCompletable disposes the fetch and scroll subscriptions and any
        // pending io task.
        releaseCompletable.onCompleteRun(disposables::dispose)
    }

    companion object {
        data class ViewportTweetInfo(
            val metadata: TimelineItem4,
            val tweetPosition: Int
        )

        data class ScrollEventArgs(
            val listWrapper: ListViewController,
            val scrollState: Int
        )
    }
}

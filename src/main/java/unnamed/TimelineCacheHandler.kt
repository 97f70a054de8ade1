/*
 * Deletes stale cached timeline rows when a cache clear is requested and enough newer entries
 * exist. When enabled, the constructor watches completed list fetches and records in
 * pendingRequest the newest module entity time, the timeline identity and whether a bottom cursor
 * was present; each fetch replaces the last record. requestClearCache checks that record and its
 * guards, then returns a deferred Single that counts newer rows and deletes once the type's
 * minimum is met. Every outcome is scribed against timelineId, and the subscription is disposed
 * when releaseCompletable completes.
 */
package unnamed

import android.content.ContentResolver
import android.database.ContentObserver
import android.database.Cursor
import com.twitter.database.schema.TwitterSchema
import com.twitter.util.user.UserIdentifier
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class TimelineCacheHandler(twitterSchema: TwitterSchema, contentUriNotifier: UriNotifier, timelineDatabaseHelper: ListsSchema, contentResolver: ContentResolver, jttSessionTracker: SessionTimeoutManager, startAtTopRepo: StartAtTopPolicy, clearCacheScribeHelper: ClearCacheScribeHelper, listFetcher: EventSource<FetchResult2>, timelineArgs: TimelineFragmentArgs, releaseCompletable: CompletableAction) {

    private val disposables = CompositeDisposable()
    private val twitterSchema = twitterSchema
    private val contentUriNotifier = contentUriNotifier
    private val timelineDatabaseHelper = timelineDatabaseHelper
    private val contentResolver = contentResolver
    private val jttSessionTracker = jttSessionTracker
    private val startAtTopRepo = startAtTopRepo
    private val scribeHelper = clearCacheScribeHelper
    /**
     * Null until a completed fetch with entries arrives; requestClearCache treats null like a
     * missing bottom cursor and returns 0.
     */
    private var pendingRequest: RequestData? = null
    /**
     * Stays 0 until the first fetch with entries, so scribes before that carry 0.
     */
    private var timelineId = 0

    init {
        // The fetch subscription exists only when either check passes for timelineArgs.pageSize;
        // otherwise pendingRequest stays null and every clear request ends at the early return.
        if (startAtTopRepo.isClearCacheEnabledForType(timelineArgs.pageSize) || ClearCacheGate.shouldClearCacheForTimeline(timelineArgs.pageSize)) {
            val timelineIdentifier = TimelineIdentifier.Builder().setUserId(UserIdentifier.getCurrent2().id).setTimelineTag(timelineArgs.timelineTag).setPageSize(timelineArgs.pageSize).build()
            val fetchCompletes =
                listFetcher.events().ofType(FetchResult2.FetchComplete::class.java)
            disposables.add(fetchCompletes
                .map { fetchComplete ->
                    val request = fetchComplete.getRequest() as? TimelineRequest
                    // A non-TimelineRequest, a missing event bus or null entries all become an
                    // empty Optional, which the subscriber skips without touching pendingRequest.
                    Optionals.ofNullable(request?.getEventBus()?.entries)
                }
                .subscribe { nullableOptional ->
                    if (!nullableOptional.isPresent()) {
                        return@subscribe
                    }
                    val entries: List<EventBase> = nullableOptional.get()
                    timelineId = timelineIdentifier.id
                    val timelineModules: MutableList<Tweets.TimelineModule> =
                        ArrayList<Tweets.TimelineModule>()
                    for (entry: EventBase in entries) {
                        if (entry is Tweets.TimelineModule) {
                            timelineModules.add(entry)
                        }
                    }
                    val moduleEntries: MutableList<TimelineEntity> = ArrayList<TimelineEntity>()
                    for (module: Tweets.TimelineModule in timelineModules) {
                        moduleEntries.addAll(module.timelineEntities)
                    }
                    // the bottom cursor entry of the fetched page, if any
                    val cursor: TimelineEntity? =
                        moduleEntries.firstOrNull { it is EntityMark && it.cursor.type == 3 }
                    // bottomSortIndex becomes the largest createdAt among module entities, e.g.
                    // 100, 250 and 180 give 250; with no module entities it falls back to 0L.
                    val maxSortIndex: Long =
                        moduleEntries.map { it.createdAt }.maxOrNull()
                            ?: 0L
                    pendingRequest = RequestData(
                        maxSortIndex,
                        timelineIdentifier, cursor != null
                    )
                })
        }
        releaseCompletable.onCompleteRun { disposables.dispose() }
    }

    fun requestClearCache(cacheType: ClearCacheType): Single<Int> {
        val requestData = pendingRequest

        // Early return if conditions are not met
        if (requestData == null || !requestData.hasBottomCursor) {
            scribeHelper.scribe(ClearCacheCancelledNoFirstRequestEvent, timelineId)
            return Single.just(0)
        }

        // Handle jump to top cache clearing logic
        if (cacheType == ClearCacheType.JumpToTop) {
            val currentSession = jttSessionTracker.currentSession
            if (currentSession == null) {
                scribeHelper.scribe(ClearCacheNoSession, timelineId)
                return Single.just(0)
            }
            if (jttSessionTracker.sessions.contains(currentSession)) {
                scribeHelper.scribe(ClearCacheCancelled, timelineId)
                return Single.just(0)
            }
            jttSessionTracker.sessions.add(currentSession)
        }

        // fromCallable defers the database count and delete until subscription, so they run on
        // whatever scheduler the caller subscribes on.
        return Single.fromCallable { clearCacheIfNeeded(cacheType, requestData) }
    }

    private fun clearCacheIfNeeded(cacheType: ClearCacheType, requestData: RequestData): Int {
        val minEntries = getMinEntryCount(cacheType)
        val newEntries = countNewEntries(requestData)

        // Example: JumpToTop with the switch at its default 1 deletes once countNewEntries finds
        // one row; with 0 rows it logs, scribes ClearCacheNotEnoughEntriesEvent and returns 0.
        return if (newEntries >= minEntries) {
            // The delete condition combines sort_index equal to bottomSortIndex with the
            // timeline's user id.
            val deletedRows = twitterSchema.table(TimelineUpdate2::class.java)
                .delete(
                    ContentValueBuilder.and(
                        ContentValueBuilder.eq("sort_index", requestData.bottomSortIndex),
                        requestData.timelineIdentifier.userId
                    )
                )
            Logger7.log(
                "ClearCacheHandler",
                "$newEntries new entries found and it was above the $minEntries count required to clear cache. We deleted $deletedRows rows of old stale timeline data"
            )

            if (deletedRows > 0) {
                // Observers are notified and flushed only when rows were actually deleted; a
                // zero-row delete is scribed as ClearCacheError instead.
                ChangeNotifier.notifyItem(contentUriNotifier, requestData.timelineIdentifier)
                contentUriNotifier.flushNotifications()

                when (cacheType) {
                    ClearCacheType.JumpToTop -> scribeHelper.scribe(
                        ClearCacheEvent.JumpToTopCleared,
                        timelineId
                    )
                    ClearCacheType.StartAtTop -> scribeHelper.scribe(
                        ClearCacheEvent.StartAtTopCleared,
                        timelineId
                    )
                }
            } else {
                scribeHelper.scribe(ClearCacheError, timelineId)
            }

            deletedRows
        } else {
            Logger7.log(
                "ClearCacheHandler",
                "$newEntries new entries found and it was below the $minEntries count required to clear cache."
            )
            scribeHelper.scribe(ClearCacheNotEnoughEntriesEvent, timelineId)
            0
        }
    }

    private fun countNewEntries(requestData: RequestData): Int {
        // Only rows newer than bottomSortIndex with timeline_entity_type 13 are counted.
        val where = ContentValueBuilder.and(
            ContentValueBuilder.gt("timeline_sort_index", requestData.bottomSortIndex),
            ContentValueBuilder.equalTo("timeline_entity_type", 13)
        )
        val modelQuery = ModelQueryBuilder().where(where).build()

        // The loader builds the cursor lazily through queryNewEntries, and use closes the loaded
        // list after its size is read.
        val itemList = ItemListLoader(
            contentResolver,
            requestData.timelineIdentifier.owner,
            TimelineItemFactory.create()
        ).load(
            LazyValue<Cursor?> { queryNewEntries(requestData, modelQuery) },
            400,
            TimelineContentObserver()
        )
        itemList.use { return itemList.size }
    }

    private fun queryNewEntries(requestData: RequestData, modelQuery: ModelQuery): Cursor {
        return timelineDatabaseHelper.queryTimeline(requestData.timelineIdentifier, modelQuery)
    }

    /**
     * Jump-to-top reads its minimum from a feature switch defaulting to 1; start-at-top reads
     * HomeTimelineConfig.
     */
    private fun getMinEntryCount(cacheType: ClearCacheType): Int {
        return when (cacheType) {
            ClearCacheType.JumpToTop -> FeatureSwitches.getInstance().getInt("home_timeline_navigation_clear_cache_min_entries", 1)
            ClearCacheType.StartAtTop -> HomeTimelineConfig.getClearCacheMinEntries()
        }
    }

    /**
     * Overrides nothing and passes a null Handler, so change callbacks keep ContentObserver's
     * default do-nothing behaviour.
     */
    class TimelineContentObserver internal constructor() : ContentObserver(null) {
    }

    /**
     * hasBottomCursor is true when an EntityMark with cursor type 3 was found in the fetched
     * modules.
     */
    private data class RequestData(val bottomSortIndex: Long, val timelineIdentifier: TimelineIdentifier, val hasBottomCursor: Boolean)

    companion object

}

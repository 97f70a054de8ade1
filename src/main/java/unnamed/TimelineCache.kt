/*
 * Caches up to three timeline responses, each keyed by the set of immediate-reaction keys it
 * carries, and replays a cached response for any one of those keys. cacheTimelineResponse stores a
 * response only if it has at least one such key. getTimeline rebuilds the first matching response,
 * runs it through the TimelineProcessor and emits it only if processing produced results. If
 * processing produced none, or no set holds the key, it emits wbr.b().
 */
package unnamed

import android.util.LruCache
import io.reactivex.Single

class TimelineCache(timelineResponseHandler: TimelineProcessor) {
    /**
     * The default sizeOf counts each entry as one, so the limit is three responses, not three
     * bytes.
     */
    private val cache: LruCache<Set<String>, TimelineResponse> = LruCache(3)
    private val timelineResponseHandler: TimelineProcessor

    fun getTimeline(key: String): Single<wbr<TimelineResponse>> {
        // snapshot() copies the entries from least to most recently used and does not touch access
        // order. So a hit does not refresh recency, and if several sets hold the key, the oldest
        // wins.
        for ((keys, cachedResponse) in cache.snapshot()) {
            if (keys.contains(key)) {
                // Rebuild the cached response without its immediate reactions before processing it again
                val cachedTimelineResponseBuilder = TimelineResponse.Builder()
                        .setGlobalObjects(cachedResponse.globalObjects)
                        .setMetadata(cachedResponse.metadata)
                        .setTimelineState(TimelineContent.Builder()
                                .setTimelineId(cachedResponse.timeline.timelineId)
                                .setEntries(cachedResponse.timeline.entries)
                                .setCursor(cachedResponse.timeline.cursor)
                                .setObjects(TimelineMetadataMap(cachedResponse.timeline.objects.entities, LinkedHashMap()))
                                .build())
                val cachedTimelineResponse: TimelineResponse = cachedTimelineResponseBuilder.build()
                val results: TimelineProcessingResult = timelineResponseHandler.processResponse(cachedTimelineResponse, null)
                // Example: a result count of 0 gives wbr.b(), the same as a miss.
                return Single.just(if (results.getResult().getCount() > 0) wbr.l(cachedTimelineResponse) else wbr.b())
            }
        }
        return Single.just(wbr.b())
    }

    fun cacheTimelineResponse(newTimelineResponse: TimelineResponse) {
        val cacheKeys: MutableSet<String> = LinkedHashSet()
        for (timelineCacheKey: String in newTimelineResponse.timeline.objects.immediateReactions.keys) {
            cacheKeys.add(timelineCacheKey)
        }
        if (!cacheKeys.isEmpty()) {
            // Replaces an existing entry whose key set is equal, since sets compare by contents.
            cache.put(cacheKeys, newTimelineResponse)
        }
    }

    companion object {}

    init {
        this.timelineResponseHandler = timelineResponseHandler
    }
}

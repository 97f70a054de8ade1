/*
 * Reports whether the owner has non-hidden, untrusted conversations by running two queries side by
 * side. The first counts matching conversation selections on a cached background executor. The
 * second reads a Cursors query on the background scheduler and delivers its result on the main
 * thread. hasMessages merges both and lets only true results through, so it emits true up to twice
 * and never emits false.
 */
package unnamed

import com.twitter.database.schema.TwitterSchema
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable

class LocalCacheHasMessagesChecker(
    private val schema: TwitterSchema,
    private val owner: UserIdentifier
) : DataSource<Boolean> {

    /**
     * The reader is obtained once, at construction, and reused for every cursor query.
     */
    private val cursorReader = schema.getSource(Cursors::class.java).getReader()

    private fun queryHasLocalCache(lowQualityOnly: Boolean): Observable<Boolean> {
        // Low-quality conversations, plus untrusted ones with NSFW content when that filter is on
        val selection: String =
            if (lowQualityOnly) {
                val listSelection = mutableListOf(
                    ContentValueBuilder.and(
                        ContentValueBuilder.equals("is_hidden", "0"),
                        ContentValueBuilder.equals("trusted", "0"),
                        ContentValueBuilder.equals("low_quality", true)
                    )
                )
                if (DmFeatureFlags.isConversationsNsfwMediaFilterEnabled()) {
                    val nsfwEnabled = CurrentUserInfo.get().getSettings().filterNsfw
                    if (nsfwEnabled) {
                        val nsfwSelection = ContentValueBuilder.and(
                            ContentValueBuilder.equals("contains_nsfw_content", true),
                            ContentValueBuilder.equals("trusted", false)
                        )
                        listSelection.add(nsfwSelection)
                    }
                }
                // With both the feature flag and the user's NSFW filter on, the list holds two
                // clauses joined by OR; otherwise the single low-quality clause is used as is.
                if (listSelection.size > 1) {
                    ContentValueBuilder.or(*listSelection.toTypedArray())
                } else {
                    listSelection.first()
                }
            } else {
                ContentValueBuilder.and(
                    ContentValueBuilder.equals("is_hidden", "0"),
                    ContentValueBuilder.equals("trusted", "0")
                )
            }

        return BackgroundExecutor.scheduleAndCache {
            countMatching(selection)
        }
    }

    /**
     * True when at least one row matches; a count of zero gives false.
     */
    private fun countMatching(selection: String): Boolean {
        return schema
            .getSource(ConversationSelection::class.java)
            .getReader()
            .count(selection) > 0
    }

    /**
     * The query arguments are the owner and the lowQualityOnly flag; the cursor is wrapped, and
     * ItemFactory maps its rows to Boolean items.
     */
    private fun createCursorItems(lowQualityOnly: Boolean): CursorItems<Boolean> {
        val query = QueryBuilder()
            .setArgs(QueryBuilder.QueryArgs(owner, lowQualityOnly)).build()
        val src = cursorReader.query(query)
        val cursor = CursorWrapper(src)
        return CursorItems(cursor, ItemFactory())
    }

    /**
     * Stops at the first true item; items is closed in finally, even if iteration throws.
     */
    private fun checkItems(items: ItemIterable<Boolean>): Boolean {
        try {
            return items.any { it }
        } finally {
            CloseUtils.close(items)
        }
    }

    private fun queryRemoteMessages(lowQualityOnly: Boolean): Observable<Boolean> {
        return Observable.fromCallable { createCursorItems(lowQualityOnly) }
            .map { checkItems(it) }
            .subscribeOn(SchedulerProvider.background())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A false from either source is dropped, so when neither query finds messages the stream emits
     * nothing at all.
     */
    override fun hasMessages(lowQualityOnly: Boolean): Observable<Boolean> {
        return Observable
            .merge(
                queryHasLocalCache(lowQualityOnly),
                queryRemoteMessages(lowQualityOnly)
            )
            .filter { hasRemoteMessages -> hasRemoteMessages }
    }

    companion object
}

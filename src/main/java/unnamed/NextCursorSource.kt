package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * DataSource which queries the cursor source for the next cursor value.
 *
 * @param workScheduler the scheduler on which the queried cursors are mapped to the next cursor
 * @param mainScheduler the scheduler on which the next cursor is delivered
 */
class NextCursorSource(
    private val cursorSource: DataSource3<FilterState, @JvmSuppressWildcards List<NextCursor>>,
    private val workScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : DataSource3<FilterState, @JvmSuppressWildcards NullableOptional<Long>> {

    /**
     * Mapping runs on workScheduler, then delivery hops to mainScheduler. Subscription scheduling
     * is left to cursorSource.
     */
    override fun queryObservable(args: FilterState): Observable<@JvmSuppressWildcards NullableOptional<Long>> {
        return cursorSource.queryObservable(args)
            .observeOn(workScheduler)
            .map(this::extractNextCursor)
            .observeOn(mainScheduler)
    }

    /**
     * Only the first entry counts. An empty list or a null nextCursor yields an empty optional.
     */
    private fun extractNextCursor(nextCursors: List<NextCursor>): NullableOptional<Long> {
        val cursor = nextCursors.firstOrNull()
        return NullableOptional.fromNullable(cursor?.nextCursor?.toLong())
    }
}

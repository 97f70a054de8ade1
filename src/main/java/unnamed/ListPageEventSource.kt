package unnamed

import io.reactivex.Observable

/**
 * Supplies the bottom and top paging event sources of a list page.
 */
interface ListPageEventSource {
    /**
     * The top paging configuration; null by default.
     */
    val biEvents: TopPagingConfig?
        get() = null

    /**
     * A null source gives an empty set; otherwise the set has one element. Callers can combine the
     * results without null checks.
     */
    fun pageEventSet(bottomPaging: BottomPagingEventSource?): Set<Any> =
        listOfNotNull(bottomPaging).toSet()

    /**
     * Same rule for the top source: empty for null, else a single element.
     */
    fun bulkEventSet(topPaging: TopPagingObservable?): Set<Any> =
        listOfNotNull(topPaging).toSet()

    /**
     * The bottom paging configuration; null by default.
     */
    val pageEvents: BottomPagingConfig?
        get() = null

    /**
     * Creates the bottom paging source, or null if there is no [config].
     */
    fun createBottomPaging(
        listPageEventObservable: EventSource<ListPageEvent>,
        config: BottomPagingConfig?
    ): BottomPagingEventSource? =
        config?.let { BottomPagingEventSource(listPageEventObservable, it) }

    /**
     * Creates the top paging source, or null if there is no [config].
     */
    fun createTopPaging(
        listPageEventObservable: EventSource<ListPageEvent>,
        config: TopPagingConfig?
    ): TopPagingObservable? =
        config?.let { TopPagingObservable(listPageEventObservable, it) }

    /**
     * The combined collection of all pagination event observables (bottom and top).
     */
    fun allEventObservables(
        bottomPaging: BottomPagingEventSource?,
        topPaging: TopPagingObservable?
    ): Set<Observable<Countable2>> =
        listOfNotNull<EventSource<*>>(bottomPaging, topPaging).mapTo(LinkedHashSet()) {
            @Suppress("UNCHECKED_CAST")
            (it.observe() as Observable<Countable2>)
        }
}

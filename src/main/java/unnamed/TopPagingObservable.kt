/*
 * Emits paging requests derived from list page events. It delegates to a PagedListEventSource
 * built with the given policy, the default callback and a fixed argument of 14.
 */
package unnamed

class TopPagingObservable(
    listPageEventObservable: EventSource<ListPageEvent>,
    private val topPagingPolicy: ReadOnlyMarker,
) : EventSource<PagingRequest> {
    private val pagingObservable: PagedListEventSource =
        PagedListEventSource(
            listPageEventObservable,
            topPagingPolicy,
            DefaultPagingCallback,
            14
        )

    override fun observe(): io.reactivex.Observable<PagingRequest> = pagingObservable.observe()
}

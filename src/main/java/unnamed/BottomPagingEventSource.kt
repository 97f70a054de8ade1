/*
 * Exposes bottom paging events by delegating observation to a PagedListEventSource built from the
 * list page events and the given marker.
 */
package unnamed

import io.reactivex.Observable

class BottomPagingEventSource(
    listPageEventObservable: EventSource<ListPageEvent>,
    private val bottomPagingPolicy: TimelineItemMarker
) : EventSource<Countable2> {

    /**
     * Starts from NoneState3; the final 1 is passed positionally as the source's fourth argument.
     */
    private val pagingRelay = PagedListEventSource(
        listPageEventObservable = listPageEventObservable,
        renderMapper = bottomPagingPolicy,
        initialRenderPayload = NoneState3,
        1
    )

    override fun observe(): Observable<Countable2> {
        return pagingRelay.observe()
    }
}

/*
 * Keeps the server's pinned-list order in step with the order the client pushes, and reads pinned
 * lists back. Batches given to pushLists go through the subject wired up in init: each becomes
 * id/position pairs, a batch equal to the previous one is dropped, bursts are debounced, and the
 * remaining batch becomes a put request with ids sorted by sortPosition. fetchPinnedLists reads
 * the pinned lists with a separate request.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class PinnedListsController(
    private val user: UserIdentifier,
    private val requestController: RequestDispatcher
) {

    private val listsSubject: PublishSubject<List<TwitterList>> = PublishSubject.create()

    init {
        // distinctUntilChanged compares whole pair lists using ListIdAndSortPosition.equals, so
        // pushing [(5,1),(7,2)] twice sends only once while a changed position passes. The
        // debounce keeps only the last batch of a burst.
        listsSubject
            .map(::toSortItems)
            .distinctUntilChanged()
            .debounce(PinnedListsConfig.debounceInterval().toLong(), TimeUnit.MILLISECONDS)
            .flatMapSingle { fetchOrderedLists(this, it) }
            .subscribe(ForwardingObserver<PinnedListIdsPutGraphQlRequest>())
    }

    fun pushLists(lists: List<TwitterList>) {
        // With the feature off, the batch is dropped and no request is made.
        if (PinnedListsConfig.isEnabled()) {
            listsSubject.onNext(lists)
        }
    }

    fun fetchPinnedLists(): Single<NullableOptional<List<TwitterList>>> {
        return requestController
            .executeForResult(PinnedListsGraphQlRequest(user))
            .K(::toPinnedLists)
    }

    fun reorderLists(lists: List<TwitterList>): Single<PinnedListIdsPutGraphQlRequest> {
        val list = lists.map { list ->
            ListIdAndSortPosition(
                list.id,
                list.sortPosition
            )
        }
        return createReorderRequest(list)
    }

    private fun createReorderRequest(listIdsAndSortPositions: List<ListIdAndSortPosition>): Single<PinnedListIdsPutGraphQlRequest> {
        // sortedWith is stable, so [(7,2),(5,1),(9,1)] gives ids [5,9,7]. Only the ids are sent,
        // and their order carries the positions.
        val sorted = listIdsAndSortPositions.sortedWith(SortPositionComparator())

        val list = sorted.map {
            it.listId
        }

        val request = PinnedListIdsPutGraphQlRequest(user, list)
        return requestController.execute(request)
    }

    class ListIdAndSortPosition(val listId: Long, val sortPosition: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListIdAndSortPosition) return false

            if (listId != other.listId) return false
            if (sortPosition != other.sortPosition) return false

            return true
        }

        /**
         * Combines both fields that equals compares, so equal pairs always hash equally.
         */
        override fun hashCode(): Int {
            var result = listId.hashCode()
            result = 31 * result + sortPosition
            return result
        }

        override fun toString(): String {
            return "ListIdAndSortPosition(listId=$listId, sortPosition=$sortPosition)"
        }
    }

    class SortPositionComparator : Comparator<ListIdAndSortPosition> {
        override fun compare(o: ListIdAndSortPosition, o1: ListIdAndSortPosition): Int =
            compareValues(o.sortPosition, o1.sortPosition)
    }

    companion object {
        private fun toSortItems(lists: List<TwitterList>): List<ListIdAndSortPosition> =
            lists.map { list ->
                ListIdAndSortPosition(
                    list.id,
                    list.sortPosition
                )
            }

        private fun fetchOrderedLists(controller: PinnedListsController, lists: List<ListIdAndSortPosition>):
            Single<PinnedListIdsPutGraphQlRequest> = controller.createReorderRequest(lists)

        private fun toPinnedLists(pinnedResponse: PinnedLists): NullableOptional<List<TwitterList>> {
            val lists = pinnedResponse.lists
            // A null lists field gives an empty optional, while an empty lists field gives an
            // optional holding an empty list.
            return if (lists == null) {
                NullableOptional.empty()
            } else {
                val list: MutableList<TwitterList> = ArrayList()
                for (gqlList in lists) {
                    list.add(gqlList.toTwitterList())
                }
                NullableOptional.ofNullable(list.toList())
            }
        }
    }
}

/*
 * Runs member searches in a community from a stream of submitted queries and republishes each
 * outcome. Queries from submitQuery are throttled on the main scheduler, and each one that gets
 * through is searched with its prefix trimmed. The list, or an empty optional if the search fails,
 * goes to the subject returned by getResults. Mapping errors to an empty value keeps the chain
 * subscribed, and the chain is disposed when the release completable completes.
 */
package unnamed

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.Scheduler

class CommunityRelationshipSearcher(
    private val repository: CommunityRepository2,
    private val mainScheduler: Scheduler,
    releaseCompletable: CompletableAction
) {
    private val throttleMillis: Long = SearchThrottleConfig.throttleMillis()
    private val releaseDisposables = CompositeDisposable()
    private val queries: PublishSubject<Query> = PublishSubject.create()
    private val results: PublishSubject<NullableOptional<List<UserCommunityRelationship>>> = PublishSubject.create()

    init {
        releaseCompletable.onCompleteRun(releaseDisposables::dispose)
        // throttleLast passes only the latest query in each window, so if the window were 300 ms,
        // queries "a", "ab" and "abc" inside one window would start one search for "abc".
        // switchMapSingle drops a running search once a newer query gets through.
        releaseDisposables.add(
            queries.throttleLast(throttleMillis, TimeUnit.MILLISECONDS, mainScheduler)
                .switchMapSingle(::queryRelationships)
                .subscribe(::publishResult)
        )
    }

    private fun queryRelationships(query: Query) = repository.searchMembers(query.communityId, query.prefix.trim())
        .observeOn(mainScheduler)
        .map(::toOptional)
        .onErrorReturn(::toEmptyOptional)

    private fun publishResult(result: NullableOptional<List<UserCommunityRelationship>>) = results.onNext(result)

    private fun toOptional(result: List<UserCommunityRelationship>) = NullableOptional.of(result)

    private fun toEmptyOptional(throwable: Throwable) = NullableOptional.empty<List<UserCommunityRelationship>>()

    fun getResults(): Observable<NullableOptional<List<UserCommunityRelationship>>> = results

    fun submitQuery(query: Query) = queries.onNext(query)

    data class Query(val communityId: String, val prefix: String)
}

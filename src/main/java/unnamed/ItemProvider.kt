/*
 * Supplies an RxJava Observable that emits lists of InterestTopic items.
 */
package unnamed

interface ItemProvider {
    fun observeItems(): io.reactivex.Observable<List<InterestTopic>>
}

/*
 * Pairs the latest values of two observables, emitting a new pair whenever either source emits
 * once both have emitted at least once.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

object CombineLatestPairs {

    fun <T1 : Any, T2 : Any> combineAsPairs(
        source1: Observable<T1>,
        source2: Observable<T2>
    ): Observable<Pair<T1, T2>> {
        return Observable.combineLatest(
            source1,
            source2,
            BiFunction<T1, T2, Pair<T1, T2>> { t1, t2 -> Pair(t1, t2) }
        )
    }
}

package unnamed

import io.reactivex.Observable

/**
 * Pairs each upstream item with the most recent item from other.
 */
inline fun <T,U>Observable<T>.withLatestFrom(other:ObservableSource2<U>): Observable<Pair<T,U>> = withLatestFrom(other) { t,u -> Pair(t,u) }

/*
 * Pairs each item with the latest value of the other source.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource

inline fun <T,U>Observable<T>.withLatestFrom(other:ObservableSource<U>): Observable<Pair<T,U>> = withLatestFrom(other) { t,u -> Pair(t,u) }

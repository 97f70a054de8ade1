/*
 * Results arrive in completion order, and an error from any Single ends the stream.
 */
package unnamed

import io.reactivex.Single

fun <T : Any> io.reactivex.Observable<Single<T>>.mergeAllSingles(): io.reactivex.Observable<T> = flatMapSingle { it }

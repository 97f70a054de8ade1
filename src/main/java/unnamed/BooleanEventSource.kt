/*
 * Exposes a stream of Boolean values as an RxJava Observable.
 */
package unnamed

interface BooleanEventSource {
    fun observe(): io.reactivex.Observable<Boolean>
}

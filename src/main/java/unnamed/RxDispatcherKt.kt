/*
 * Subscribes at once, forwarding each item to dispatcher.accept. It returns the receiver, not a
 * new Observable.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

fun <T> Observable<T>.bindDispatcher(dispatcher: ValueSink<T>): Observable<T> {
    val disposables: CompositeDisposable = CompositeDisposable()
    disposables.add(doOnComplete(RxActions.CompleteAction(disposables)).subscribe { value -> dispatcher.accept(value) })
    return this
}

/*
 * A single shared relay. Values passed to accept go into one PublishSubject, which asObservable
 * returns, so subscribers only get values emitted after they subscribe.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object MenuCreateEventRelay : EventSource<SealedState6>, ValueSink<SealedState6> {
    private val menuCreateSubject: PublishSubject<SealedState6> = PublishSubject.create()

    override fun accept(t: SealedState6) {
        menuCreateSubject.onNext(t)
    }

    override fun asObservable(): Observable<SealedState6> {
        return menuCreateSubject
    }
}

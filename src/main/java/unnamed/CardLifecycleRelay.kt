/*
 * Relays card lifecycle events into one stream. ON_BIND goes through one subject, ON_UNBIND and
 * ON_DESTROY through the other, and every other event is dropped. events() merges both subjects.
 */
package unnamed

import io.reactivex.Observable

class CardLifecycleRelay : BindingLifecycle, ValueSink<CardLifecycleEvent> {

    /**
     * The two subjects differ only in the flag passed to create.
     */
    private val forwardSubject = MulticastSubject.create<CardLifecycleEvent>(false).toSerialized()
    private val reverseSubject = MulticastSubject.create<CardLifecycleEvent>(true).toSerialized()

    override fun events(): Observable<CardLifecycleEvent> {
        return Observable.merge(forwardSubject, reverseSubject)
    }

    override fun accept(t: CardLifecycleEvent) {
        when (t) {
            CardLifecycleEvent.ON_BIND -> forwardSubject.onNext(t)
            CardLifecycleEvent.ON_UNBIND,
            CardLifecycleEvent.ON_DESTROY -> reverseSubject.onNext(t)
            else -> Unit
        }
    }
}

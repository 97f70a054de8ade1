package unnamed

import io.reactivex.Observable

class NoValueEmitter {

    private val subject = EventSubject.create<NoValue>()
    /**
     * Typed as Observable so subscribers can listen but not emit.
     */
    val stream: Observable<NoValue> get() = subject

    fun emit() = subject.onNext(NoValue)
}

/*
 * Process-wide relay: accept pushes each ActivityResult into one shared subject, and events
 * exposes that same subject, so every subscriber sees results accepted after subscribing.
 */
package unnamed

import io.reactivex.Observable
import unnamed.PublishSubject

/**
 * Singleton that relays activity results to their subscribers.
 */
object ActivityResultRelay : EventSource<ActivityResult>, ValueSink<ActivityResult> {
    private val resultSubject = PublishSubject.create<ActivityResult>()

    override val events: Observable<ActivityResult>
        get() = resultSubject

    override fun accept(t: ActivityResult) {
        resultSubject.onNext(t)
    }
}

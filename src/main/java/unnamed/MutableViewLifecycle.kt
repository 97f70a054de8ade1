package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The [ViewLifecycle2] that a host drives: each [dispatch]ed event goes to the current observers,
 * and [complete] ends the stream once the view is gone.
 */
class MutableViewLifecycle : ViewLifecycle2 {

    private val events = PublishSubject.create<ViewLifecycleEvent>()

    override fun observeEvents(): Observable<ViewLifecycleEvent> = events

    fun dispatch(event: ViewLifecycleEvent) = events.onNext(event)

    fun complete() = events.onComplete()
}

package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

// Simple event bus for replay dock shown events
class ReplayDockEventBus {
    private val subject: PublishSubject<RoomReplayDockShownEvent> = PublishSubject.create()

    /**
     * Exposed as Observable so callers can only send events through emit().
     */
    fun getEvents(): Observable<RoomReplayDockShownEvent> = subject
    fun emit(event: RoomReplayDockShownEvent) = subject.onNext(event)
}

/*
 * Relays room end screen open events: publish pushes each event into the subject that getEvents
 * exposes.
 */
package unnamed

import io.reactivex.Observable
import unnamed.PublishSubject

class RoomEndScreenEventSubject {

    private val subject = PublishSubject.create<RoomEndScreenOpenEvent>()

    fun getEvents(): Observable<RoomEndScreenOpenEvent> = subject

    fun publish(event: RoomEndScreenOpenEvent) {
        subject.onNext(event)
    }
}

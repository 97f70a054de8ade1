/*
 * Pushes each emitted direction through a PublishSubject, so subscribers to directions receive
 * only the values emitted after they subscribe.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

// Relays direction changes to its subscribers.
class DirectionRelay {
    enum class Direction {
        FORWARD, BACKWARD
    }

    private val directionSubject = PublishSubject.create<Direction>()
    val directions: Observable<Direction> = directionSubject

    fun emitDirection(direction: Direction) {
        directionSubject.onNext(direction)
    }
}

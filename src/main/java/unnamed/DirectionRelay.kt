package unnamed

import io.reactivex.Observable

// Relays direction changes to its subscribers.
class DirectionRelay {
    enum class Direction {
        FORWARD, BACKWARD
    }

    private val directionSubject = EventSubject.create<Direction>()
    /**
     * Exposed as an Observable, so subscribers can listen but not emit.
     */
    val directions: Observable<Direction> = directionSubject

    fun emitDirection(direction: Direction) {
        directionSubject.onNext(direction)
    }
}

package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Publishes RSVP state for given rooms.
 */
class RoomRsvpStore {
    private val rsvpSubject = PublishSubject.create<RoomRsvp>()

    /** A shared stream of RSVPs for rooms as they change. */
    fun getRsvpStream(): Observable<RoomRsvp> {
        return rsvpSubject.share()
    }

    /**
     * Every call emits, even when the state has not changed.
     */
    fun publishRsvp(roomId: String, isSubscribed: Boolean) {
        rsvpSubject.onNext(RoomRsvp(
            roomId = roomId,
            isSubscribed = isSubscribed
        ))
    }
}

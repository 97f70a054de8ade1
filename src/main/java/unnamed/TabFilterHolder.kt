/*
 * Broadcasts participant filter choices through a PublishSubject, with null wrapped as an empty
 * Optional. Subscribers receive only the values emitted after they subscribe.
 */
package unnamed

import io.reactivex.subjects.PublishSubject
import java.util.Optional

class TabFilterHolder {
    private val filterSubject: PublishSubject<Optional<ParticipantFilter>> = PublishSubject.create()

    fun getFilterObservable(): io.reactivex.Observable<Optional<ParticipantFilter>> {
        return filterSubject
    }

    fun emitFilter(filter: ParticipantFilter? = null) {
        filterSubject.onNext(Optional.ofNullable(filter))
    }

    /** Shows the participant list with no filter (an empty Optional). */
    fun showParticipants() = emitFilter()
}

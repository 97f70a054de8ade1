/*
 * Turns guest-session listener callbacks into three RxJava streams: pointer gestures, picked
 * reactions and guest removal. A PublishSubject keeps no history, so a subscriber receives only
 * the events emitted after it subscribes.
 */
package unnamed

import io.reactivex.subjects.PublishSubject

class ReactionGuestSession : GuestSessionListener {

    /**
     * Value type for a picked reaction; equality and the hash both combine the reaction type with
     * whether it was chosen by swiping.
     */
    class ReactionPickedEvent(val type: ReactionType, val userSwipedToSelect: Boolean) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is ReactionPickedEvent) return false

            if (type != o.type) return false
            return userSwipedToSelect == o.userSwipedToSelect
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + if (userSwipedToSelect) 1 else 0
            return result
        }

        override fun toString(): String {
            return "ReactionPickedEvent(type=$type, userSwipedToSelect=$userSwipedToSelect)"
        }
    }

    private val reactionPicked: PublishSubject<ReactionPickedEvent> = PublishSubject.create<ReactionPickedEvent>()
    private val guestRemoved: PublishSubject<ConstantFunction> = PublishSubject.create<ConstantFunction>()
    private val gestures: PublishSubject<PointerGesture> = PublishSubject.create<PointerGesture>()

    /**
     * These expose the subjects themselves rather than read-only Observables, so callers can also
     * push events into them.
     */
    val reactionPickedEvents: PublishSubject<ReactionPickedEvent>
        get() = reactionPicked

    val guestRemovedEvents: PublishSubject<ConstantFunction>
        get() = guestRemoved

    val gestureEvents: PublishSubject<PointerGesture>
        get() = gestures

    override fun onStateChanged(action: PointerGesture) {
        gestures.onNext(action)
    }

    /**
     * setEnabled(false) is called on the manager before the pick is emitted, so subscribers run
     * after that call.
     */
    override fun onGuestUpdated(manager: SignalHandler, reactionType: ReactionType, userSwipedToSelect: Boolean) {
        manager.setEnabled(false)
        reactionPicked.onNext(ReactionPickedEvent(reactionType, userSwipedToSelect))
    }

    /**
     * Removal carries no data, so the ConstantFunction object is emitted only as a signal.
     */
    override fun onGuestRemoved(manager: SignalHandler) {
        guestRemoved.onNext(ConstantFunction)
    }
}

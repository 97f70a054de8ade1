/*
 * Relays raised-hand updates: emitRaisedHand wraps its arguments in a RaisedHandReceived and
 * pushes it to raisedHands, a PublishSubject whose subscribers see only events emitted after they
 * subscribe.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class RaisedHandRelay {
    private val raisedHandsSubject: PublishSubject<RaisedHandReceived> = PublishSubject.create()

    val raisedHands: Observable<RaisedHandReceived>
        get() = raisedHandsSubject

    fun emitRaisedHand(periscopeUserId: String, twitterUserId: String, raised: Boolean, emoji: String) {
        raisedHandsSubject.onNext(RaisedHandReceived(periscopeUserId, twitterUserId, raised, emoji))
    }

    data class RaisedHandReceived(
        val periscopeUserId: String,
        val twitterUserId: String,
        val isRaisedHand: Boolean,
        val emoji: String
    )
}

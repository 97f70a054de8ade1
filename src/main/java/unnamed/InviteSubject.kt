/*
 * Hot stream of invites: postInvite pushes to a PublishSubject, and subscribers get only invites
 * posted after they subscribe.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class InviteSubject {
    private val invitesSubject = PublishSubject.create<Event.InviteReceived>()

    /**
     * Typed as Observable, so the public API exposes no onNext.
     */
    val invites: Observable<Event.InviteReceived>
        get() = invitesSubject

    fun postInvite(invite: Event.InviteReceived) {
        invitesSubject.onNext(invite)
    }

    sealed class Event {
        data class InviteReceived(val inviteType: InviteType, val invitedByUsername: String) : Event()
    }
}

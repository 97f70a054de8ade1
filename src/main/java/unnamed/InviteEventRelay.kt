/*
 * Forwards each emitted invite to current inviteStream subscribers; a PublishSubject keeps no
 * history, so late subscribers miss earlier invites.
 */
package unnamed

import io.reactivex.subjects.PublishSubject

/**
 * Relays invites to its subscribers.
 */
class InviteEventRelay {

    private val subject = PublishSubject.create<Invite>()

    fun emitInvite(invite: Invite) {
        subject.onNext(invite)
    }

    val inviteStream: io.reactivex.Observable<Invite>
        get() = subject
}

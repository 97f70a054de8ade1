/*
 * Funnels room management actions into one RxJava stream: each public method wraps its argument in
 * a RoomAction subtype and emits it on a shared PublishSubject, which getActions hands to
 * subscribers. Methods taking a ListItem4.UserItem unwrap it to its RoomUserItem before emitting.
 * A PublishSubject keeps no history, so a subscriber receives only actions emitted after it
 * subscribes.
 */
package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RoomActionRelay2 {
    /**
     * Dismiss is a single object with no data; the rest are data classes, so two actions of one
     * type with equal payloads compare equal.
     */
    sealed class RoomAction {
        object Dismiss : RoomAction()
        data class InviteCohost(val openSlots: Int) : RoomAction()
        data class CancelCohostInvite(val user: RoomUserItem) : RoomAction()
        data class RemoveCohost(val user: RoomUserItem) : RoomAction()
        data class CancelInvite(val user: RoomUserItem) : RoomAction()
        data class Invite(val user: RoomUserItem) : RoomAction()
        data class Approve(val user: RoomUserItem) : RoomAction()
        data class RemoveFromSpace(val user: RoomUserItem) : RoomAction()
        data class RemoveSpeaker(val user: RoomUserItem) : RoomAction()
    }

    private val actions = PublishSubject.create<RoomAction>()

    fun dismiss() {
        actions.onNext(RoomAction.Dismiss)
    }

    fun inviteCohost(openSlots: Int) {
        actions.onNext(RoomAction.InviteCohost(openSlots))
    }

    fun cancelCohostInvite(user: ListItem4.UserItem) {
        actions.onNext(RoomAction.CancelCohostInvite(user.user))
    }

    fun removeCohost(user: ListItem4.UserItem) {
        actions.onNext(RoomAction.RemoveCohost(user.user))
    }

    fun cancelInvite(user: ListItem4.UserItem) {
        actions.onNext(RoomAction.CancelInvite(user.user))
    }

    fun invite(user: ListItem4.UserItem) {
        actions.onNext(RoomAction.Invite(user.user))
    }

    fun approve(user: ListItem4.UserItem) {
        actions.onNext(RoomAction.Approve(user.user))
    }

    fun removeFromSpace(user: ListItem4.UserItem) {
        actions.onNext(RoomAction.RemoveFromSpace(user.user))
    }

    fun removeSpeaker(user: ListItem4.UserItem) {
        actions.onNext(RoomAction.RemoveSpeaker(user.user))
    }

    /**
     * The subject is returned typed as Observable, so the signature offers only subscription;
     * nothing is buffered or replayed for late subscribers.
     */
    fun getActions(): Observable<RoomAction> {
        return actions
    }
}

/*
 * Relays user lists and space actions through two RxJava PublishSubjects: callers push values with
 * the emit methods, and only observers already subscribed receive them, since nothing is replayed.
 */
package unnamed

import io.reactivex.subjects.PublishSubject

class ActionHub {
    val usersSubject: PublishSubject<List<TwitterUser>> = PublishSubject.create<List<TwitterUser>>()
    fun emitUsers(users: List<TwitterUser>) {
        usersSubject.onNext(users)
    }

    val actionSubject: PublishSubject<Action> = PublishSubject.create<Action>()
    fun emitAction(action: Action) {
        actionSubject.onNext(action)
    }

    sealed class Action {
        object DefaultSpaceAction : Action()

        data class AllowUserToJoinSpace(val twitterUserId: Long) : Action()
    }
}

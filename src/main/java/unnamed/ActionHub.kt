package unnamed

/**
 * Holds two streams, user lists and actions; each emit method forwards its argument unchanged to
 * onNext.
 */
class ActionHub {
    val usersSubject: pst<List<TwitterUser>> = pst.h<List<TwitterUser>>()
    fun emitUsers(users: List<TwitterUser>) {
        usersSubject.onNext(users)
    }

    val actionSubject: pst<Action> = pst.h<Action>()
    fun emitAction(action: Action) {
        actionSubject.onNext(action)
    }

    sealed class Action {
        object DefaultSpaceAction : Action()

        data class AllowUserToJoinSpace(val twitterUserId: Long) : Action()
    }
}

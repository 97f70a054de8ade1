/*
 * Models an action's target as nobody, one user or several users.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

sealed class UsersTarget {
    object Empty : UsersTarget()
    data class User(val userId: UserIdentifier) : UsersTarget()
    data class MultiUser(val userIds: List<UserIdentifier>) : UsersTarget()

    companion object {
        /**
         * For example, one id gives User with that id, and two or more keep the whole list.
         */
        fun create(userIds: List<UserIdentifier>): UsersTarget {
            return when (userIds.size) {
                0 -> Empty
                1 -> User(userIds.last())
                else -> MultiUser(userIds)
            }
        }
    }
}

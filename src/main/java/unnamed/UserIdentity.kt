/*
 * Wraps a user id as either a primary or a secondary identity.
 */
package unnamed

sealed class UserIdentity(val userId: Long) {
    class PrimaryUserIdentity(userId: Long) : UserIdentity(userId)
    class SecondaryUserIdentity(userId: Long) : UserIdentity(userId)
}

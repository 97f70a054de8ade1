/*
 * Behavior-style holder of one nullable User value, adding no members of its own.
 */
package unnamed

class DefaultUserList : BehaviorValue<User?>()

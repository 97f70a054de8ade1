/*
 * Shared state holding a set of followed users, null until set.
 */
package unnamed

val setFlow: StateFactory2<Set<FollowingUser>?> = createStateFromFactory {
    null
}

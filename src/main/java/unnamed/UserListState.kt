/*
 * List state whose only case carries a list of non-follower strings.
 */
package unnamed

sealed class UserListState {
    class NonFollowers(val nonFollowers: List<String>) : UserListState()
}

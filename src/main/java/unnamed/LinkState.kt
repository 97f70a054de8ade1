/*
 * A sealed state with exactly three singleton cases: Unlinked, Linked and Pending.
 */
package unnamed

sealed class LinkState {
    object Unlinked : LinkState()
    object Linked : LinkState()
    object Pending : LinkState()
}

/*
 * Closed state hierarchy with one case, a stateless empty-state singleton.
 */
package unnamed

sealed class SealedState2 {
    object EmptyState : SealedState2()
}

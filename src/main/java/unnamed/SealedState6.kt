/*
 * Sealed state type whose only variant, EmptyState, is a singleton object.
 */
package unnamed

sealed class SealedState6 {
    object EmptyState : SealedState6()
}

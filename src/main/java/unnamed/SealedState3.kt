/*
 * A sealed state type whose only case is the DefaultState singleton.
 */
package unnamed

sealed class SealedState3 {
    object DefaultState : SealedState3()
}

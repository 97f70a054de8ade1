/*
 * Four singleton states under one sealed parent, so when-checks stay exhaustive.
 */
package unnamed

sealed class SealedState : StateMarker {
    object StateD : SealedState()
    object StateC : SealedState()
    object StateB : SealedState()
    object StateA : SealedState()
}

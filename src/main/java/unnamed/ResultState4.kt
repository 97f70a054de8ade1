/*
 * Four singleton result states, each also an EmptyMarker.
 */
package unnamed

sealed class ResultState: EmptyMarker {
    object Pending : ResultState()
    object Active : ResultState()
    object Inactive : ResultState()
    object Empty : ResultState()
}

/*
 * Sealed result state whose only case here is the Empty object.
 */
package unnamed

sealed class ResultState2 {
    object Empty : ResultState2()
}

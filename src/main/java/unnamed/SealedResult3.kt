/*
 * Action type with one stateless case, Empty.
 */
package unnamed

sealed class SealedResult3 : ActionType {
    object Empty : SealedResult3()
}

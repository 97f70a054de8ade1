/*
 * Sealed ActionType whose single case, Pending, is an object without data.
 */
package unnamed

sealed class Resolution : ActionType {
    object Pending : Resolution()
}

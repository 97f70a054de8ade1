/*
 * Sealed result type whose only shown case is the singleton None.
 */
package unnamed

sealed class ActionResult {
    object None : ActionResult()
}

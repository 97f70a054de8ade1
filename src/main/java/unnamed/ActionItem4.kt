/*
 * Sealed action type whose only case, Unspecified, carries action id 1.
 */
package unnamed

sealed class ActionItem4(val actionId: Int) {
    object Unspecified : ActionItem4(actionId = 1)
}

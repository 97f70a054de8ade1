/*
 * Navigation actions for a target that was cancelled or dismissed.
 */
package unnamed

sealed class NavigationTarget : ActionType {
  object CancelledTarget : NavigationTarget()

  object DismissedTarget : NavigationTarget()
}

/*
 * Two-valued dialog action, Confirm or Dismiss, as singleton objects.
 */
package unnamed

sealed class Choice3 : DialogAction {
    object Confirm : Choice3()
    object Dismiss : Choice3()
}

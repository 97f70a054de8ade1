/*
 * Closed set of four singleton view actions: open, close, confirm, cancel.
 */
package unnamed

sealed class ViewAction {
    object Open : ViewAction()
    object Close : ViewAction()
    object Confirm : ViewAction()
    object Cancel : ViewAction()
}

/*
 * Closed set of two user action events: dismissed or confirmed.
 */
package unnamed

sealed class UserActionEvent {
    object Dismissed : UserActionEvent()
    object Confirmed : UserActionEvent()
}

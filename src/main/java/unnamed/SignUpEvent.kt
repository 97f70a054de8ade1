/*
 * Two singleton action types marking sign-up start and stop.
 */
package unnamed

sealed class SignUpEvent : ActionType {
    object Started : SignUpEvent()

    object Stopped : SignUpEvent()
}

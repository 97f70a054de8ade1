/*
 * Enumerates three actions: cancelling a call-in, cancelling a countdown, or hanging up.
 */
package unnamed

enum class CallInControllerAction {
    CANCEL_CALL_IN,
    CANCEL_COUNTDOWN,
    HANG_UP,
}

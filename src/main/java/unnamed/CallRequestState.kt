/*
 * Enumerates the states a call request can hold, from UNKNOWN through ACCEPTED.
 */
package unnamed

enum class CallRequestState {
    UNKNOWN, NO_REQUEST, REQUESTED, CONNECTING, IN_COUNTDOWN, ACCEPTED
}

/*
 * Five connection states, whose declared order fixes each constant's ordinal.
 */
package unnamed

enum class RevueConnectionState {
    REQUESTED_ACCEPT_DISABLED,

    REQUESTED,

    CONNECTING,

    COUNTDOWN,

    CONNECTED
}

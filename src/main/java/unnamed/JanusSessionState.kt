/*
 * Names four session states: connecting, connected, disconnecting and disconnected.
 */
package unnamed

enum class JanusSessionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED
}

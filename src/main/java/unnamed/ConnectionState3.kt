/*
 * Action type for connection states, with Disconnected as a singleton case.
 */
package unnamed

sealed class ConnectionState3 : ActionType {
    object Disconnected : ConnectionState3()
}

/*
 * Sealed session state whose only shown case is the idle singleton.
 */
package unnamed

internal sealed class SessionState {
    object SessionStateIdle : SessionState()
}

/*
 * Internal sealed presence status whose only case is the singleton Absent.
 */
package unnamed

internal sealed class PresenceState {
    object Absent : PresenceState()
}

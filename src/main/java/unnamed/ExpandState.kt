/*
 * Sealed state type whose only case is the singleton Idle.
 */
package unnamed

sealed class ExpandState {
	object Idle : ExpandState()
}

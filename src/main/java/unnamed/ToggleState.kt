/*
 * A toggle is either Enabled or Disabled, each a singleton object.
 */
package unnamed

sealed class ToggleState {
    object Enabled : ToggleState()
    object Disabled : ToggleState()
}

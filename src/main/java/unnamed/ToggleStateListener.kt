/*
 * Callback contract that receives separate enabled and visible boolean states.
 */
package unnamed

interface ToggleStateListener {
    fun setEnabledState(enabled: Boolean)
    fun setVisibleState(visible: Boolean)
}

/*
 * Three data-free singleton states, idle, pending and ready, matched by identity.
 */
package unnamed

sealed class ViewState6 {
    object Idle : ViewState6()
    object Pending : ViewState6()
    object Ready : ViewState6()
}

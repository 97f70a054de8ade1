/*
 * A sealed view state whose only case is the Idle object.
 */
package unnamed

sealed class ViewState8 {
    object Idle : ViewState8()
}

/*
 * Pair of callbacks for when something is shown or hidden.
 */
package unnamed

interface VisibilityCallbacks {
    fun onShow()
    fun onHide()
}

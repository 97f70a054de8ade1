/*
 * Three callbacks that an implementer receives for showing, hiding and dismissing.
 */
package unnamed

interface ScreenCallbacks{
    fun onShow()
    fun onHide()
    fun onDismiss()
}

/*
 * Sets a callback and attaches or detaches screen callbacks.
 */
package unnamed

interface ViewController {

    fun setCallback(callback: () -> UnitValue)

    fun attach(screen: ScreenCallbacks)

    fun detach(screen: ScreenCallbacks)
}

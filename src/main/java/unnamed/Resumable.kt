/*
 * Declares a pair of onStart and onStop callbacks; the interface itself sets no call order.
 */
package unnamed

interface Resumable {
    fun onStart()

    fun onStop()
}

/*
 * An interface with one method, cancel, which takes no arguments and returns nothing.
 */
package unnamed

interface Cancellable {
    fun cancel()
}

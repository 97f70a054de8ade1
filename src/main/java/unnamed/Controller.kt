/*
 * Start/stop contract; count defaults to zero, stop does nothing.
 */
package unnamed

interface Controller {
    fun start()
    fun getPendingCount(): Int
    val count: Int
        get() = 0

    fun stop() {}

    companion object
}

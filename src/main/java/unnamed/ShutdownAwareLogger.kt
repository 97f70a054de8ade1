/*
 * Contract for a logger that can report whether it has shut down.
 */
package unnamed

interface ShutdownAwareLogger {
    fun isShutdown(): Boolean
    fun log(message: String)
}

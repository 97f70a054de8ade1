/*
 * Receives errors and warnings as Throwables through two separate callbacks.
 */
package unnamed

interface ErrorHandler {
    fun onError(error: Throwable)
    fun onWarning(warning: Throwable)
}

/*
 * Supplies the fixed log text reporting a stream as terminated.
 */
package unnamed

object StreamTerminatedMessage :
    () -> String {
    override operator fun invoke(): String = "Stream: Terminated"
}

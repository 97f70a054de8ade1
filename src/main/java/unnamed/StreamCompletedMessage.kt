/*
 * Supplies the fixed log text reporting a stream as completed.
 */
package unnamed

object StreamCompletedMessage :
    () -> String {
    override operator fun invoke(): String = "Stream: Completed"
}

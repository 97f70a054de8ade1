/*
 * Supplies the fixed log text reporting a stream as disposed.
 */
package unnamed

object StreamDisposedMessage :
    () -> String {
    override operator fun invoke(): String = "Stream: Disposed"
}

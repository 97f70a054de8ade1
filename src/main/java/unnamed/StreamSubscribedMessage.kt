/*
 * Supplies the fixed log text reporting a stream as subscribed.
 */
package unnamed

object StreamSubscribedMessage :
    () -> String {
    override operator fun invoke(): String = "Stream: Subscribed"
}

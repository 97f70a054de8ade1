/*
 * Builds log text reporting an uncaught stream error and its throwable.
 */
package unnamed

class StreamErrorMessage(private val throwable: Throwable) : () -> String {
    override operator fun invoke(): String = "Stream: Uncaught error $throwable"
}

/*
 * Builds log text for a received result; a null result prints as null.
 */
package unnamed

class ResultReceivedMessage(private val result: Any?) : () -> String {
    override operator fun invoke(): String = "Result received: $result"
}

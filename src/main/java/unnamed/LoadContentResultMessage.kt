/*
 * Builds log text announcing a received load-content result and its value.
 */
package unnamed

class LoadContentResultMessage(private val result: LoadContentResult<*>) : () -> String {
    override operator fun invoke(): String = "LoadContentResult received: $result"
}

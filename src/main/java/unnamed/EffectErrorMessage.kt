/*
 * Builds log text reporting an uncaught effect-stream error and its throwable.
 */
package unnamed

class EffectErrorMessage(private val throwable: Throwable) : () -> String {
    override operator fun invoke(): String = "Effect Stream: Uncaught error $throwable"
}

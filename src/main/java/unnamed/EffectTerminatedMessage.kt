/*
 * Supplies the fixed log text reporting the effect stream as terminated.
 */
package unnamed

object EffectTerminatedMessage :
    () -> String {
    override operator fun invoke(): String = "Effect Stream: Terminated"
}

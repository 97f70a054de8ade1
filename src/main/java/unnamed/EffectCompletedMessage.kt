/*
 * Supplies the fixed log text reporting the effect stream as completed.
 */
package unnamed

object EffectCompletedMessage :
    () -> String {
    override operator fun invoke(): String = "Effect Stream: Completed"
}

/*
 * Supplies the fixed log text reporting the effect stream as disposed.
 */
package unnamed

object EffectDisposedMessage :
    () -> String {
    override operator fun invoke(): String = "Effect Stream: Disposed"
}

/*
 * Supplies the fixed log text reporting the effect stream as subscribed.
 */
package unnamed

object EffectSubscribedMessage :
    () -> String {
    override operator fun invoke(): String = "Effect Stream: Subscribed"
}

/*
 * Handles every effect by doing nothing, so each one is discarded.
 */
package unnamed

class EmptyEffectObserver : EffectHandler4<Effect> {
    override fun handle(effect: Effect) {
    }
}

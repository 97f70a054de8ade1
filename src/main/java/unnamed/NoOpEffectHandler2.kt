/*
 * Effect handler for Marker7 effects that ignores every effect.
 */
package unnamed

class NoOpEffectHandler2 : EffectHandler4<Marker7> {

    override fun handleEffect(effect: Marker7) {
        // No-op
    }
}

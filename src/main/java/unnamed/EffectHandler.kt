package unnamed

/**
 * Accepts every ScreenEffect and does nothing, so all effects are dropped.
 */
class EffectHandler : EffectHandler4<ScreenEffect> {
    override fun onEffect(effect: ScreenEffect) {
        // No effect of this screen needs handling.
    }
}

package unnamed

/**
 * Ignores every effect it receives.
 */
internal class NoOpEffectHandler : EffectHandler<ComposerState> {
    /**
     * Every effect is dropped with no side effect.
     */
    override fun handleEffect(effect: ComposerState) {}
}

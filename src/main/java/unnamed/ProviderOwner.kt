package unnamed

/**
 * Supplies transition animations, wrapped in a [TransitionAnimationProvider] by [getProvider].
 */
interface ProviderOwner {

    // Returns null by default.
    fun getDefaultProvider(): TransitionAnimations? = null

    // Helper that wraps a transition animations in its implementation of the provider interface.
    fun getProvider(transitionAnimations: TransitionAnimations?): TransitionAnimationProvider? = transitionAnimations?.let {
        // Null input gives a null provider; otherwise the provider always returns that same
        // instance.
        TransitionAnimationProvider {
            it
        }
    }
}

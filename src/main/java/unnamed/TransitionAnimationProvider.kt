package unnamed

/**
 * Gives the transition animations that a screen opens and closes with, or null for the defaults.
 */
fun interface TransitionAnimationProvider {
    fun get(): TransitionAnimations?
}

/*
 * Supplies a default TransitionAnimations of (0, 0) that implementers may override.
 */
package unnamed

interface DefaultSizeProvider {
    fun getTransitionAnimations(): TransitionAnimations = TransitionAnimations(0, 0)
}

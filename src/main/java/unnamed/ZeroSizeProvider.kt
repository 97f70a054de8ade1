/*
 * Supplies a default zeroSize, with a new TransitionAnimations(0, 0) created on every read.
 */
package unnamed

interface ZeroSizeProvider {
    val zeroSize: TransitionAnimations
        get() = TransitionAnimations(0, 0)
}

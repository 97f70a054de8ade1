/*
 * The default method gives a TransitionAnimations built with both arguments set to zero.
 */
package unnamed

internal interface ZeroSizeProvider2 {
    fun zeroSize(): TransitionAnimations = TransitionAnimations(0, 0)
}

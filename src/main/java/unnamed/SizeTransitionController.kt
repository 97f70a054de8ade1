/*
 * Contract for animating between two sizes and reporting whether an animation is in progress.
 */
package unnamed

interface SizeTransitionController {

    fun animateSize(initialSize: Long, targetSize: Long): Subscribable<udk?>?

    val isAnimating: Boolean
}

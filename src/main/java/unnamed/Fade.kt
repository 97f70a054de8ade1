/*
 * Pairs an alpha value with a Float animation spec as one value object.
 */
package unnamed

data class Fade(
    val alpha: Float,
    val animationSpec: Subscribable<Float>
)

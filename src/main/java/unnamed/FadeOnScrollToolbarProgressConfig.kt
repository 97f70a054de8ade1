/*
 * Groups minimum and maximum progress values and an animation delay as floats.
 */
package unnamed

data class FadeOnScrollToolbarProgressConfig(
    val minProgress: Float,
    val maxProgress: Float,
    val animationDelay: Float
)

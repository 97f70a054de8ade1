package unnamed

/**
 * Scale params
 *
 * @param scale Scale factor to be used on both axes
 * @param transformOrigin of the layer around which the scaling is performed
 * @param animationSpec to be used for the scale factor animation
 */
data class Scale(
    val scale: Float,
    val transformOrigin: TransformOrigin,
    val animationSpec: Subscribable<Float>,
)

package unnamed

/**
 * Linear interpolation between the `start` and `stop` transforms.
 * The fraction argument represents position on the timeline, with 0.0 meaning
 * the `start` state, 1.0 the `stop` state, and values in between meaning
 * a state in between.
 */
fun interpolate(
    start: TextGeometricTransform,
    stop: TextGeometricTransform,
    fraction: Float,
) = TextGeometricTransform(
    lerpFloat(start.scaleX, stop.scaleX, fraction),
    lerpFloat(start.skewX, stop.skewX, fraction),
)

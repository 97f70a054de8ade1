package unnamed

import kotlin.math.max

private val RIPPLE_PADDING = Dp.wrap(10)

/**
 * Calculate the ending radius of the ripple. The radius goes from the center of the component
 * to its corners, with [RIPPLE_PADDING] added when it is bounded.
 */
fun UnitConverter.getRippleEndRadius(bounded: Boolean, size: Long): Float {
    // Half the diagonal, for example a 60x80 size gives a radius of 50.
    val radius =
        Offset.getDistance(Size2.pack(PackedSize.getWidth(size), PackedSize.getHeight(size))) / 2.0f
    return if (bounded) radius + toPx(RIPPLE_PADDING) else radius
}

fun getRippleMaxRadius(size: Long): Float {
    // This is 30% of the longer side, so 100x40 gives 30.
    val scale = 0.3f
    return scale * max(PackedSize.getWidth(size), PackedSize.getHeight(size))
}

/*
 * Linear interpolation: a fraction of 0 yields start, 1 yields stop, and the int version rounds
 * only the offset.
 */
package unnamed

fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
    return ((1 - fraction) * start + fraction * stop)
}

fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
    return start + MathHelper.roundToInt((stop - start).toDouble() * fraction)
}

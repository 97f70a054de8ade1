package unnamed

/**
 * Interpolates between the weights of [start] and [stop] using [fraction] and returns a weight
 * clamped to the range 1..1000.
 */
fun lerp(start: nnh, stop: nnh, fraction: Float): nnh {
    // The clamp keeps the weight within 1..1000 even when fraction lies outside 0..1.
    val weight = Interpolation2.lerpInt(start.q(), stop.q(), fraction)
    return nnh(weight.coerceIn(1, 1000))
}

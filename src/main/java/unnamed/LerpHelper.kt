package unnamed

/**
 * Interpolates each component of [start] and [stop] by [fraction].
 */
fun lerp(start: ciz, stop: ciz, fraction: Float): ciz {
    // Each component is interpolated separately with the same fraction.
    return ciz(
        dv5.g(start.c(), stop.c(), fraction),
        d2r.d(start.d(), stop.d(), fraction),
        zrn.a(start.b(), stop.b(), fraction)
    )
}

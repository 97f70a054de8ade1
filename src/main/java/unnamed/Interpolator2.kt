package unnamed

/** An easing curve: maps an animation's elapsed fraction (0 to 1) to its progress fraction. */
fun interface Interpolator2 {
    fun interpolate(fraction: Float): Float
}

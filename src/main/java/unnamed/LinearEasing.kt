package unnamed

// Easing that returns its input unchanged.
internal object LinearEasing : Interpolator2 {
    /**
     * Identity mapping: interpolate(0.25f) returns 0.25f, so progress matches elapsed time.
     */
    override fun interpolate(f: Float) = f
}

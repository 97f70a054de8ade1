package unnamed

/**
 * Returns a [DensityScale] from the provided [density] and optional [fontScale].
 */
fun createDensityScale(density: Float, fontScale: Float = 1f): DensityScale {
    // Callers that pass only density get a fontScale of 1f.
    return DensityScaleImpl(density, fontScale)
}

package unnamed

/**
 * As a data class, instances with equal density and fontScale compare equal.
 */
internal data class DensityImpl(
    override val density: Float,
    override val fontScale: Float
) : Density2

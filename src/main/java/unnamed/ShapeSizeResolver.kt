package unnamed

/**
 * size comes packed in a Long; implementations unpack it.
 */
interface ShapeSizeResolver {
    /**
     * Creates a [DrawOutline] given the [size], [layoutDirection], and
     * the [density] of the space.
     */
    fun resolve(size: Long, layoutDirection: LayoutDirection, density: UnitConverter): DrawOutline
}

/*
 * Shape whose outline is a new path that the wrapped builder fills for the given size and layout
 * direction, then closes. Density is not used, and equality and hashing follow the builder alone.
 */
package unnamed

class BuilderShape internal constructor(
    private val builder: TranslationAdjuster<Path2, Dp2, LayoutDirection, Unit>
) : ShapeSizeResolver {
    override fun createOutline(
        size: Long,
        layoutDirection: LayoutDirection,
        density: UnitConverter
    ): DrawOutline {
        val path = Path()
        builder(path, Dp2(size), layoutDirection)
        path.close()
        return DrawOutline.PathOutline(path)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuilderShape) return false
        return builder == other.builder
    }

    override fun hashCode(): Int {
        return builder.hashCode()
    }
}

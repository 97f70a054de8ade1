/*
 * A placeable whose measured size is packed once from width and height at construction; placing it
 * does nothing and every alignment line reports Int.MIN_VALUE.
 */
package unnamed

/**
 * A [BasePlaceable] with a fixed size.
 */
internal class FixedSizePlaceable(width: Int, height: Int) : BasePlaceable() {

    init {
        setMeasuredSize(packSize(width, height))
    }

    override fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<in GraphicsLayerScope, Unit>?) {}

    override fun alignmentLinePosition(alignmentLine: ValueMerger): Int {
        return Int.MIN_VALUE
    }
}

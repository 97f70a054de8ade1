/*
 * Scoped Modifier2 extensions for weighting, aligning and filling within a layout.
 */
package unnamed

interface WeightModifiers {
    fun Modifier2.weight(weight: Float, fill: Boolean = true): Modifier2
    fun Modifier2.align(alignment: BoxAlignment.IntAlignment): Modifier2
    fun Modifier2.fill(): Modifier2
}

/*
 * Receiver scope adding weight and horizontal alignment modifiers; fill defaults to true.
 */
package unnamed

interface WeightedLayoutScope {

    fun Modifier2.weight(weight: Float, fill: Boolean = true): Modifier2

    fun Modifier2.applyAlignment(
        alignment: BoxAlignment.HorizontalPlacement
    ): Modifier2
}

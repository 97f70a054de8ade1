/*
 * Reorders four constraint values into main and cross axes for an orientation and packs them back
 * into a Long.
 */
package unnamed

/**
 * This class represents a set of constraints in an orientation independent format.
 */
internal data class OrientationIndependentConstraints(
    val mainAxisMin: Int,
    val mainAxisMax: Int,
    val crossAxisMin: Int,
    val crossAxisMax: Int,
) {
    /**
     * Horizontal takes main from c.p and c.n and cross from c.o and c.m; any other orientation
     * swaps the pairs.
     */
    constructor(c: i97, orientation: gml) : this(
        if (orientation == gml.Horizontal) c.p else c.o,
        if (orientation == gml.Horizontal) c.n else c.m,
        if (orientation == gml.Horizontal) c.o else c.p,
        if (orientation == gml.Horizontal) c.m else c.n
    )

    /**
     * Undoes the constructor's swap, so with the same orientation pack gets c.p, c.n, c.o, c.m in
     * that order.
     */
    fun toLong(orientation: gml) =
        if (orientation == gml.Horizontal) {
            Milliseconds.pack(
                mainAxisMin,
                mainAxisMax,
                crossAxisMin,
                crossAxisMax
            )
        } else {
            Milliseconds.pack(
                crossAxisMin,
                crossAxisMax,
                mainAxisMin,
                mainAxisMax
            )
        }
}

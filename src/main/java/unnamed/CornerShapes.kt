/*
 * Top-level factories build CornerShapes from four CornerSizes, given as percentages or Float
 * sizes, and the single-value overloads apply one size to all four corners.
 */
package unnamed

/**
 * The Int overload is picked here, so each corner gets 50 percent.
 */
val DEFAULT = from(50)

// Factory methods
fun from(
    topStartPercent: Int,
    topEndPercent: Int,
    bottomEndPercent: Int,
    bottomStartPercent: Int
): CornerShapes {
    return CornerShapes(
        CornerSizes.ofPercent(topStartPercent),
        CornerSizes.ofPercent(topEndPercent),
        CornerSizes.ofPercent(bottomEndPercent),
        CornerSizes.ofPercent(bottomStartPercent)
    )
}

fun from(percent: Int): CornerShapes {
    return from(CornerSizes.ofPercent(percent))
}

fun from(corner: SizeResolver): CornerShapes {
    return CornerShapes(
        corner,
        corner,
        corner,
        corner
    )
}

/**
 * Each corner left out defaults to DpUnits.fromInt(0), in the order top start, top end, bottom
 * end, bottom start.
 */
fun from(
    topStart: Float = DpUnits.fromInt(0),
    topEnd: Float = DpUnits.fromInt(0),
    bottomEnd: Float = DpUnits.fromInt(0),
    bottomStart: Float = DpUnits.fromInt(0)
): CornerShapes {
    return CornerShapes(
        CornerSizes.ofSize(topStart),
        CornerSizes.ofSize(topEnd),
        CornerSizes.ofSize(bottomEnd),
        CornerSizes.ofSize(bottomStart)
    )
}

fun from(size: Float): CornerShapes {
    return from(CornerSizes.ofSize(size))
}

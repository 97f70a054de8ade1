package unnamed

/**
 * Offset the content by [offset].
 */
fun Modifier2.offsetBy(offset: UnitConverter.() -> DpOffset) = this.then(
    OffsetElement(
        offset,
        rtlAware = true,
        debugInspectorInfo {
            name = "offset"
            properties["offset"] = offset
        }
    )
)

/**
 * Offset the content by ([x] dp, [y] dp).
 */
fun Modifier2.offsetXY(x: Dp = 0.dp, y: Dp = 0.dp) = this.then(
    OffsetModifierNode(
        x,
        y,
        rtlAware = true,
        debugInspectorInfo {
            // Each axis defaults to 0.dp, which leaves it unmoved. Both axes are listed as
            // separate inspector properties.
            name = "offset"
            properties["x"] = x
            properties["y"] = y
        }
    )
)

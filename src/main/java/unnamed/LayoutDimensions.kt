/*
 * Shared layout constants: an icon size, a 30dp margin and a shape.
 */
package unnamed

internal object LayoutDimensions {
    val iconSize = Spacing.spacing
    val margin = Dp(30f)
    val backgroundColor = shapeOf(SpacingTokens.space32Dp)
}

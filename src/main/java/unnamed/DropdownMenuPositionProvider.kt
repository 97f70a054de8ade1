package unnamed

/**
 * Calculates the position of a popup relative to its anchor.
 *
 * @param contentOffset Custom content offset for the popup.
 * @param density The density of the screen.
 * @param onPositionCalculated Callback that will be provided with the anchor bounds and the
 * resulting popup bounds.
 */
internal class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    private val density: Density,
    private val onPositionCalculated: (anchorBounds: IntRect, menuBounds: IntRect) -> Unit
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The min margin above and below the menu, relative to the screen.
        val verticalMargin = with(density) { MenuVerticalMargin.roundToPx() }
        val contentOffsetX = with(density) { contentOffset.x.roundToPx() }
        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }

        // Both candidates apply the x offset inward from the anchor edge. Example: anchor
        // 100..300, width 150, offset 8 gives 108 (left-aligned) and 142 (right-aligned).
        val leftToAnchorLeft = anchorBounds.left + contentOffsetX
        val rightToAnchorRight = anchorBounds.right - contentOffsetX - popupContentSize.width

        // Compute horizontal position.

        // Fall back to aligning the right edge of the popup with the right edge of the anchor.
        var x = rightToAnchorRight
        val rightToWindowRight = windowSize.width - popupContentSize.width
        val leftToWindowLeft = 0
        // LTR tries left alignment first and RTL right alignment; the last candidate pins the menu
        // to the opposite window edge.
        val positions = if (layoutDirection == LayoutDirection.Ltr) {
            listOf(leftToAnchorLeft, rightToAnchorRight, rightToWindowRight)
        } else {
            listOf(
                rightToAnchorRight,
                leftToAnchorLeft,
                leftToWindowLeft
            )
        }
        // The first candidate that fits wholly inside the window wins. If none fits, x keeps the
        // right-aligned value, which may overflow the window.
        positions.firstOrNull {
            it >= 0 && it + popupContentSize.width <= windowSize.width
        }?.let {
            x = it
        }

        // Compute vertical position.

        val bottomToAnchorBottom = maxOf(
            anchorBounds.bottom + contentOffsetY,
            verticalMargin
        )
        val topToAnchorTop = anchorBounds.top - contentOffsetY - popupContentSize.height
        // This centres the menu on the anchor's top edge, not on its middle.
        val centered = anchorBounds.top - popupContentSize.height / 2
        val centerToWindowBottom = windowSize.height - popupContentSize.height - verticalMargin
        var y = topToAnchorTop

        // Order tried: below the anchor, above it, centred on its top, then pinned above the
        // bottom margin. A candidate must keep verticalMargin clear at both ends; if none does, y
        // stays at the above-anchor value.
        listOf(
            bottomToAnchorBottom,
            topToAnchorTop,
            centered,
            centerToWindowBottom,
        ).firstOrNull {
            it >= verticalMargin && it + popupContentSize.height <= windowSize.height - verticalMargin
        }?.let { y = it }

        onPositionCalculated(
            /* anchorBounds = */ anchorBounds,
            /* menuBounds = */
            IntRect(
                /* left = */ x,
                /* top = */ y,
                /* right = */ x + popupContentSize.width,
                /* bottom = */ y + popupContentSize.height
            )
        )
        return IntOffset(x, y)
    }

    /**
     * equals and hashCode use the same three fields, so a new provider with equal values counts as
     * the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false
        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (onPositionCalculated != other.onPositionCalculated) return false
        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String =
        "DropdownMenuPositionProvider(contentOffset=$contentOffset, density=$density, onPositionCalculated=$onPositionCalculated)"
}

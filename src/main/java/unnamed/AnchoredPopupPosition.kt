/*
 * Places a popup at the anchor's top-left plus a fixed offset, shifted left by half or all of the
 * popup width so its left, middle or right edge sits there; window size and layout direction are
 * ignored.
 */
package unnamed

internal class AnchoredPopupPosition private constructor(
    private val anchor: TooltipPosition,
    private val offset: IntOffset,
): PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset = when (anchor) {
        TooltipPosition.TopLeft -> IntOffset(
            x = anchorBounds.left + offset.x,
            y = anchorBounds.top + offset.y
        )
        // For example, anchor left 100, offset x 10 and popup width 80 give x = 100 + 10 - 40 =
        // 70.
        TooltipPosition.TopMiddle -> IntOffset(
            x = anchorBounds.left + offset.x - (popupContentSize.width / 2),
            y = anchorBounds.top + offset.y
        )
        TooltipPosition.TopRight -> IntOffset(
            x = anchorBounds.left + offset.x - popupContentSize.width,
            y = anchorBounds.top + offset.y
        )
    }
}

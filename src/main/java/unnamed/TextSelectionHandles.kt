package unnamed

/**
 * Maps positions onto the [layout], taking the [startHandle] and [endHandle]
 * coordinates into account.
 */
internal class TextSelectionHandles(val layout: TextLayoutResult) {

    /**
     * Layout coordinates of the start handle.
     */
    internal var startHandle: LayoutCoordinates? = null

    /**
     * Layout coordinates of the end handle.
     */
    internal var endHandle: LayoutCoordinates? = null

    /**
     * Returns the end offset of the line at [lineIndex].
     */
    internal fun getOffsetForLine(lineIndex: Int, visibleEnd: Boolean = false): Int =
        layout.lineEnd(lineIndex, visibleEnd)

    /**
     * Returns the line that is at the given [verticalPosition].
     */
    internal fun getLineForVertical(verticalPosition: Float): Int =
        layout.lineForVertical(
            clampToHandle(
                applyHandleOffset(
                    offsetOf(
                        0f,
                        verticalPosition
                    )
                )
            ).y
        )

    /**
     * Returns the text offset at [offset].
     * [coerceInVisibleBounds] flag indicates if the position should first be coerced
     * into the handle bounds.
     */
    internal fun getOffsetForPosition(offset: Offset, coerceInVisibleBounds: Boolean = true): Int {
        // With coerceInVisibleBounds false the offset skips coercion but is still translated by
        // clampToHandle.
        val position = if (coerceInVisibleBounds) applyHandleOffset(offset) else offset
        val clampToHandle = clampToHandle(position)
        return layout.offsetForPosition(clampToHandle)
    }

    /**
     * Translates the position from the start handle into the end handle's coordinates
     * when both are attached.
     */
    private fun clampToHandle(position: Offset): Offset {
        val end = endHandle
        // Translates only when both handles exist and are attached; otherwise the position is
        // returned unchanged.
        return if (end != null) {
            val start = startHandle
            (if (start == null) null else
                if (end.isAttached() && start.isAttached()) {
                    end.localPositionOf(start, position)
                } else {
                    position
                }
                ) ?: position
        } else {
            position
        }
    }

    /**
     * Coerces the offset into the bounds of the start handle relative to the end handle.
     */
    private fun applyHandleOffset(offset: Offset): Offset {
        val endHandle = endHandle
        // A missing or detached end handle, or a missing start handle, falls back to
        // FloatRect.getZero() through the elvis.
        val lCoords = endHandle?.let {
            if (it.isAttached()) {
                val bounds = startHandle?.localBoundsOf(it)
                bounds
            } else {
                FloatRect.getZero()
            }
        } ?: FloatRect.getZero()
        return coerceInRect(offset, lCoords)
    }

    /**
     * Returns true if the x coordinate of [offset] lies between the left and right
     * bounds of its line.
     */
    internal fun isWithinLine(offset: Offset): Boolean {
        // Same order as getOffsetForPosition: coerce first, then translate. The x test is
        // inclusive at both line edges.
        val newOffset = clampToHandle(applyHandleOffset(offset))
        val currentLine = layout.lineForVertical(newOffset.y)
        return (newOffset.x >= layout.lineLeft(currentLine) &&
            newOffset.x <= layout.lineRight(currentLine))
    }
}

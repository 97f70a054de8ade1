package unnamed

/**
 * Compute selection range
 *
 * @param offset                 Current offset in the layout
 * @param lastOffset             Last layout offset
 * @param isStartHandle          Whether or not the callee is a starting handle
 * @param previousHandlesCrossed Whether or not the handles were crossed before
 */
fun computeSelectionRange(
    offset: Int,
    lastOffset: Int,
    isStartHandle: Boolean,
    previousHandlesCrossed: Boolean
): Long {
    // Layout has no text
    if (lastOffset == 0) {
        // With no text the range collapses to the current offset.
        return rangeOf(offset, offset)
    }

    // Start of text (force current to be within range of text)
    if (offset == 0) {
        // At either end the result is always one character wide; only its direction depends on
        // which handle moved.
        return if (isStartHandle) {
            rangeOf(1, 0)
        } else rangeOf(0, 1)

    }

    // End of text (force current to be within range of end of text)
    if (offset == lastOffset) {
        return if (isStartHandle) {
            rangeOf(lastOffset - 1, lastOffset)
        } else rangeOf(lastOffset, lastOffset - 1)

    }

    // In middle of text
    return if (isStartHandle) {
        // Crossed handles flip the direction, so the range extends past the offset instead of
        // behind it.
        if (!previousHandlesCrossed) {
            rangeOf(offset - 1, offset)
        } else rangeOf(offset + 1, offset)

    } else {
        if (!previousHandlesCrossed) {
            rangeOf(offset, offset + 1)
        } else rangeOf(offset, offset - 1)

    }
}

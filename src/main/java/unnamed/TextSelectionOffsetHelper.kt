/*
 * Derives a selection handle's offset, as a Long, from a text layout result. An uncrossed start
 * handle or a crossed end handle probes the direction at the offset itself; any other handle
 * probes the previous character. Whether that direction matches the paragraph direction is passed
 * on with the offset, and d2r.a combines the result with the line's value.
 */
@file:JvmName("TextSelectionOffsetHelper")

package unnamed

import kotlin.math.max

fun computeHandleOffset(
    textLayoutResult: a420,
    offset: Int,
    isStart: Boolean,
    areHandlesCrossed: Boolean
): Long {
    val line = textLayoutResult.p(offset)
    val bidiRunDirection = textLayoutResult.b(
        if ((isStart && !areHandlesCrossed) || (!isStart && areHandlesCrossed)) {
            offset
        } else {
            // The max keeps offset 0 from probing index -1.
            max(offset - 1, 0)
        }
    )
    val paragraphDirection = textLayoutResult.x(offset)
    val matchesParagraphDirection = bidiRunDirection == paragraphDirection
    return d2r.a(
        textLayoutResult.i(offset, matchesParagraphDirection),
        textLayoutResult.l(line)
    )
}

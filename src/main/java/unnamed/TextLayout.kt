/*
 * Read-only view of laid-out text that implementations provide. Queries take character offsets or
 * line indices and return boxes, cursor rects, paths, horizontal positions and line metrics. It
 * also maps a position to an offset, a vertical coordinate to a line, and an offset to a line.
 * paint draws the text onto a Canvas2 with a color and an optional shadow and decoration.
 */
package unnamed

internal interface TextLayout {
    fun getBoundingBoxes(): List<FloatRect>

    fun getBoundingBox(offset: Int): FloatRect

    fun getBoundingBoxOfCharacter(offset: Int): FloatRect

    fun getCursorRect(offset: Int): TextRect

    fun getCharacterRect(offset: Int): TextRect

    fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean): Float

    /**
     * Returns null when the implementation has no path for the range.
     */
    fun getPathForRange(start: Int, end: Int): Path2?

    fun getOffsetForPosition(position: Long): Int

    fun getLineForOffset(offset: Int): Int

    fun getLineForVerticalPosition(vertical: Float): Int

    fun getLineStart(lineIndex: Int): Int

    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean): Int

    fun getLineCount(): Int

    fun getLineWidth(lineIndex: Int): Float

    fun getWordBoundary(offset: Int): Long

    fun getMaxIntrinsicWidth(): Float

    fun getHeight(): Float

    fun getFirstBaseline(): Float

    fun getLastBaseline(): Float

    fun getLineBottom(lineIndex: Int): Float

    fun getLineLeft(lineIndex: Int): Float

    fun getLineRight(lineIndex: Int): Float

    fun didOverflowHeight(): Boolean

    fun paint(canvas: Canvas2, color: Long, shadow: Shadow?, textDecoration: TextDecoration?)
}

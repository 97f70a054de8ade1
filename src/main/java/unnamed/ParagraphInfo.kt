/*
 * Holds one paragraph's layout and its place in the full text, and converts between
 * paragraph-local and global positions.
 */
package unnamed

data class ParagraphInfo(
    val paragraph: TextLayout, // 段落排版结果
    val startIndex: Int,       // 段落在整段文本中的全局起始位置
    val endIndex: Int,         // 段落在整段文本中的全局结束位置
    var startLineIndex: Int,   // 段落首行在整段文本中的全局索引
    var endLineIndex: Int,     // 段落尾行在整段文本中的全局索引
    var top: Float,            // 段落在整段文本中的顶部位置
    var bottom: Float          // 段落在整段文本中的底部位置
) {
    /**
     * Example: startIndex 10 and endIndex 25 give 15.
     */
    val length: Int get() = endIndex - startIndex

    /**
     * 将局部偏移量转换为全局 TextRange
     */
    fun TextRange.toParentOffset(): TextRange {
        return TextRange(start.toParentHorizontal(), end.toParentHorizontal())
    }

    fun Int.toParentLine(): Int = this + startLineIndex

    fun Int.toParentHorizontal(): Int = this + startIndex

    fun Float.toParentVertical(): Float = this + top

    fun FloatRect.translateRect(): FloatRect = translate(Offset(0f, top))

    fun Path2.translateCanvas(): Path2 {
        // Moves the path itself in place by top, then returns the same instance.
        translate(Offset(0f, top))
        return this
    }

    fun Int.toLocalLine(): Int = this - startLineIndex

    fun Float.toLocalVertical(): Float = this - top

    fun Offset.toLocalOffset(): Offset = Offset(x, y - top)

    /**
     * Clamps before subtracting, so the result lies in 0..length. With startIndex 10 and endIndex
     * 20, 25 gives 10 and 5 gives 0.
     */
    fun Int.toLocalIndex(): Int = coerceIn(startIndex, endIndex) - startIndex
}

/*
 * Editable text stored in one char array with a gap: the logical text is buffer[0, gapStart)
 * followed by buffer[gapEnd, capacity). replace first enlarges the gap if needed, then moves it
 * over the replaced range so those chars fall inside it, and then writes the new text at the gap
 * start. The gap is always kept at or after gapStart.
 */
package unnamed

/**
 * GapBuffer is a data source like container with low-level mutation operations.
 */
internal class GapBuffer(
    initBuffer: CharArray,
    private var gapStart: Int,
    private var gapEnd: Int
) {
    private var buffer: CharArray = initBuffer
    private var capacity: Int = initBuffer.size

    /**
     * Range lies before the gap. For example, with gap [5,8) and range [2,4), delta is 1, the char
     * at 4 moves to 7, and the gap becomes [2,7), dropping two chars. The case end == gapStart
     * lands here.
     */
    private fun moveGap(start: Int, end: Int) {
        if (start < gapStart && end <= gapStart) {
            val delta = gapStart - end
            arraycopy(buffer, buffer, gapEnd - delta, end, gapStart)
            gapStart = start
            gapEnd -= delta
        } else if (start < gapStart && end >= gapStart) {
            // Range straddles the gap start: gapEnd is set first, using the old gap size, then
            // gapStart. For example, with gap [5,8) and range [3,6), the gap becomes [3,9).
            gapEnd = end + gapSize()
            gapStart = start
        } else {
            // Range starts at or after the gap, so logical indexes are turned into physical ones
            // by adding the gap size, and the chars in between are shifted left over the gap.
            val newStart = start + gapSize()
            val newEnd = end + gapSize()
            arraycopy(buffer, buffer, gapStart, gapEnd, newStart)
            gapStart += newStart - gapEnd
            gapEnd = newEnd
        }
    }

    private fun gapSize(): Int {
        return gapEnd - gapStart
    }

    /**
     * Grows by doubling. For example, capacity 10, gap 2 and required 15 need 13 more, so 20 is
     * too small and 40 is chosen. Text after the gap is moved to the end of the new array.
     */
    private fun ensureGap(required: Int) {
        if (required <= gapSize()) {
            // Right gap size.
            return
        }

        val extraSize = required - gapSize()
        var newSize = capacity * 2
        while (newSize - capacity < extraSize) {
            newSize *= 2
        }
        val newBuffer = CharArray(newSize)
        arraycopy(buffer, newBuffer, 0, 0, gapStart)
        val newGapEnd = newSize - (capacity - gapEnd)
        arraycopy(buffer, newBuffer, newGapEnd, gapEnd, capacity)
        buffer = newBuffer
        capacity = newSize
        gapEnd = newGapEnd
    }

    fun appendTo(builder: StringBuilder) {
        builder.append(buffer, 0, gapStart)
        builder.append(buffer, gapEnd, capacity - gapEnd)
    }

    /**
     * Indexes at or past gapStart skip the gap by adding its size.
     */
    fun charAt(index: Int): Char {
        if (index < gapStart) {
            return buffer[index]
        } else {
            return buffer[index + gapEnd - gapStart]
        }
    }

    fun length(): Int {
        return capacity - gapSize()
    }

    /**
     * Expects 0 ≤ start ≤ end ≤ length(). The required gap is the net growth, so pure deletions or
     * equal-length edits never reallocate.
     */
    fun replace(start: Int, end: Int, text: String) {
        val requiredGapSize = text.length - (end - start)
        ensureGap(requiredGapSize)
        moveGap(start, end)
        copyText(text, buffer, gapStart)
        gapStart += text.length
    }

    override fun toString(): String {
        val builder = StringBuilder()
        appendTo(builder)
        return builder.toString()
    }
}

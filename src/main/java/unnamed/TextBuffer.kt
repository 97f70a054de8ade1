package unnamed

/**
 * Text being edited, kept as a string plus a gap buffer that holds the edited range.
 */
class TextBuffer constructor(text: String /* static text being edited */) {
    private var text: String = text
    private var gapBuffer: GapBuffer? = null /* null if no edits */

    private var start = -1 /* start index in [text] of the range held by the gap buffer */
    private var end = -1 /* end index in [text] of the range held by the gap buffer */

    /**
     * Returns the character at [index] of the current content.
     */
    operator fun get(index: Int): Char {
        val gb = gapBuffer ?: return text[index]
        if (index < start) {
            return text[index]
        }
        val gapBufferLength = gb.length()
        if (index < gapBufferLength + start) {
            return gb.get(index - start)
        }
        // Past the edited region, shift back by the region's growth. Example: start 2, end 5, gap
        // buffer length 6, so index 9 reads text[6].
        return text[index - (gapBufferLength - end + start)]
    }

    /**
     * Length of the current content.
     */
    val length: Int
        get() {
            val gb = gapBuffer ?: return text.length
            // Example: text length 10, range [2, 5) now holding 6 chars, so 10 - 3 + 6 = 13.
            return text.length - (end - start) + gb.length()
        }

    /**
     * Insert, delete, replace text.
     * @param start  start index of text to be replaced, inclusive
     * @param end    end index of text to be replaced, exclusive
     * @param text   replacing text
     */
    fun replace(start: Int, end: Int, text: String) {
        val gb = gapBuffer
        if (gb == null) {
            // copy up to SEARCH_LIMIT chars on each side of [start, end) and the new text into a new GapBuffer
            val bufferSize = maxOf(LIMIT, text.length + END_MARGIN)
            // Clamped so the head slice never starts before index 0.
            val gbStart = minOf(start, SEARCH_LIMIT)
            // Clamped so the tail slice never runs past the end of text.
            val gbEnd = minOf(this.text.length - end, SEARCH_LIMIT)

            val inputBuffer = CharArray(bufferSize)
            val bufferStart = start - gbStart
            this.text.toCharArray(inputBuffer, 0, bufferStart, start)
            // The tail goes at the array's end, leaving the unused space between the new text and
            // tailOffset.
            val tailOffset = bufferSize - gbEnd
            val bufferEnd = end + gbEnd
            this.text.toCharArray(inputBuffer, tailOffset, end, bufferEnd)
            text.toCharArray(inputBuffer, gbStart)

            gapBuffer = GapBuffer(inputBuffer, gbStart + text.length, tailOffset)
            this.start = bufferStart
            this.end = bufferEnd
            return
        }

        val gapStart = start - this.start
        val gapEnd = end - this.start
        // The edit lies inside the held range, so it is applied with indices relative to
        // this.start.
        if (gapStart >= 0 && gapEnd <= gb.length()) {
            gb.replace(gapStart, gapEnd, text)
            return
        }

        // the range reaches outside the gap buffer: flatten everything into the string and start over
        this.text = toString()
        gapBuffer = null
        this.start = -1
        this.end = -1
        replace(start, end, text)
    }

    override fun toString(): String {
        val gb = gapBuffer ?: return text
        val sb = StringBuilder()
        sb.append(text, 0, start)
        gb.append(sb)
        sb.append(text, end, text.length)
        return sb.toString()
    }

    companion object
}

private const val SEARCH_LIMIT = 64

/**
 * Equals 255.
 */
private const val LIMIT = Byte.MAX_VALUE * 2 + 1

private const val END_MARGIN = 128

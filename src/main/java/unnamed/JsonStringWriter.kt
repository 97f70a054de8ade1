/*
 * Builds JSON text in a char array taken from CharArrayPool. length counts the chars written, and
 * toString copies that prefix. appendQuoted copies the string first, then scans it. At the first
 * char that escapeFlags marks, it hands over to escapeInto, which rewrites from that char on and
 * writes the closing quote. release returns the current buffer to the pool, so it belongs after
 * the last use.
 */
package unnamed

/**
 * Writes JSON text into a pooled char buffer, escaping quoted strings as needed.
 */
class JsonStringWriter {
    private var buffer = CharArrayPool.acquire()
    private var length = 0

    /**
     * This contains the logic for adding escape characters into the buffer.
     *
     * @param start The index in [string] from which escaping starts
     * @param startPos The buffer position at which the escaped output starts
     * @param string A string that we're escaping
     */
    private fun escapeInto(start: Int, startPos: Int, string: String) {
        var pos = startPos
        val count = string.length
        var i = start
        // A flag of 0 copies the char as it is, 1 uses the full text from escapeStrings, and any
        // other value is written as a backslash followed by that value as a char. Codes beyond the
        // table are copied unchanged.
        val flags = escapeFlags

        while (i < count) {
            // Room is reserved for a two-char escape before each char is handled.
            val newPos = pos + 2
            grow(newPos)

            val char = string[i]
            val code = char.code
            if (code >= flags.size) {
                buffer[pos++] = char
            } else {
                val value = flags[code].toInt()

                if (value == 0) {
                    buffer[pos++] = char
                } else if (value == 1) {
                    val escaped = escapeStrings[code]!!
                    val escapedCount = escaped.length
                    grow(pos + escapedCount)
                    escaped.toCharArray(buffer, pos, 0, escapedCount)
                    pos += escapedCount
                    length = pos
                } else {
                    buffer[pos++] = '\\'
                    buffer[pos] = value.toChar()
                    length = newPos
                    pos = newPos
                }
            }
            i++
        }

        grow(pos + 1)
        buffer[pos] = '"'
        length = pos + 1
    }


    private fun ensureCapacity(extra: Int) {
        grow(extra + length)
    }

    private fun grow(required: Int) {
        // If growth is needed, the buffer is copied to the larger of required and twice length.
        // For example, length 100 and required 130 give a buffer of 200.
        if (buffer.size > required) {
            return
        }
        val newBuffer = buffer.copyOf(required.coerceAtLeast(length * 2))
        buffer = newBuffer
    }

    fun append(char: Char) {
        ensureCapacity(1)
        buffer[length++] = char
    }

    fun appendLong(l: Long) {
        appendString(l.toString())
    }

    fun appendString(string: String) {
        val count = string.length
        ensureCapacity(count)
        string.toCharArray(buffer, length, 0, count)
        length += count
    }

    fun appendQuoted(string: String) {
        ensureCapacity(string.length + 2)
        val start = length
        buffer[start] = '"'

        val count = string.length
        string.toCharArray(buffer, start + 1, 0, count)

        var i = start + 1
        val end = start + 1 + count
        while (i < end) {
            val char = buffer[i]

            if (char.code < escapeFlags.size && escapeFlags[char.code].toInt() != 0) {
                // i - start - 1 maps the buffer index back to an index in the string. The escaped
                // output then overwrites the copied tail, starting at i.
                escapeInto(i - start - 1, i, string)
                return
            }
            i++
        }

        // This is reached only when no char needed escaping.
        buffer[end] = '"'
        length = end + 1
    }

    fun release() {
        CharArrayPool.release(buffer)
    }

    override fun toString(): String {
        return String(buffer, 0, length)
    }
}

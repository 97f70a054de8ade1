/*
 * Exposes a BufferedReader's lines as a lazily read sequence. Every iterator reads from the same
 * reader, so a second iteration continues where the first stopped rather than starting over.
 */
package unnamed

import java.io.BufferedReader

internal class LineReaderIterable(private val reader: BufferedReader) : Sequence<String> {

    override fun iterator(): kotlin.collections.Iterator<String> {
        return object : kotlin.collections.Iterator<String> {

            private var pendingLine: String? = null

            private var reachedEnd = false

            override fun next(): String {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                val line = pendingLine
                // Clearing the cache makes the next hasNext read a fresh line.
                pendingLine = null
                return line!!
            }

            override fun hasNext(): Boolean {
                // hasNext reads one line ahead and caches it, so repeated hasNext calls skip
                // nothing; reachedEnd stops further reads once readLine returns null.
                if (pendingLine == null && !reachedEnd) {
                    pendingLine = reader.readLine()
                    if (pendingLine == null) {
                        reachedEnd = true
                    }
                }
                return pendingLine != null
            }
        }
    }
}

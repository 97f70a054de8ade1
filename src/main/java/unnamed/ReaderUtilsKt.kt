package unnamed

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Copies all characters from this reader to [out] writer.
 * @return the number of characters copied.
 */
public fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    // A negative bufferSize throws NegativeArraySizeException.
    val buffer = CharArray(bufferSize)
    // read returns -1 only at end of stream, so a read of 0 characters keeps looping. Neither the
    // reader nor the writer is closed here.
    var chars = read(buffer)
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * Calls [action] function for every line of this reader and closes the reader afterwards.
 */
public fun Reader.forEachLine(action: (line: String) -> Unit): Unit = buffered().use { it.lineSequence().forEach(action) }

/**
 * Returns the reader content as a lines `Sequence`.
 *
 * This function returns the single-use sequence because it reads lines from the reader while iterating the sequence.
 */
public fun BufferedReader.lineSequence(): Sequence<String> = LineReaderIterable(this).constrainOnce()

/**
 * Reads the content of this reader as a [String].
 */
public fun Reader.readText(): String {
    // The reader is read to its end but, unlike in forEachLine, it is not closed.
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}

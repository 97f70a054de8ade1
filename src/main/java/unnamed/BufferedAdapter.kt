/*
 * Wraps another parser so that it reads inside one enclosing object, optionally buffering the
 * reader first.
 */
package unnamed

import java.io.IOException

class BufferedAdapter<T>(
    private val wrappedAdapter: ResponseParser2<T>,
    private val buffered: Boolean
) : ResponseParser2<T> {

    @Throws(IOException::class)
    override fun read(reader: ResponseReader, customScalarAdapters: ExecutionContext): T {
        val actualReader = if (buffered) {
            BufferedResponseReader.Companion.buffer(reader)
        } else {
            reader
        }

        // The wrapped parser sees only the object's contents, so the begin and end calls must
        // bracket its read.
        actualReader.beginObject()
        val item = wrappedAdapter.read(actualReader, customScalarAdapters)
        actualReader.endObject()
        return item
    }
}

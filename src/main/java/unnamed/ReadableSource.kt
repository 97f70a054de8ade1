/*
 * Closeable contract for reading bytes into an okio Buffer, with a Timeout; read and close may
 * throw IOException.
 */
package unnamed

import java.io.Closeable
import java.io.IOException
import okio.Buffer
import okio.Timeout

interface ReadableSource : Closeable {
    @Throws(IOException::class)
    fun read(sink: Buffer, byteCount: Long): Long

    fun timeout(): Timeout

    @Throws(IOException::class)
    override fun close()
}

package unnamed

import java.io.Closeable
import java.io.IOException
import okio.Timeout

/**
 * Same shape as okio's Source: read into a sink, with a timeout.
 */
interface ReadableSource : Closeable {
    @Throws(IOException::class)
    fun read(sink: Buffer2, byteCount: Long): Long

    fun timeout(): Timeout

    @Throws(IOException::class)
    override fun close()
}

/*
 * Declares a closeable, flushable byte sink that consumes a given number of bytes from an okio
 * Buffer and exposes an okio Timeout.
 */
package unnamed

import java.io.Closeable
import java.io.Flushable
import java.io.IOException
import okio.Buffer

interface ByteSink : Closeable, Flushable {
    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)

    @Throws(IOException::class)
    override fun flush()

    @Throws(IOException::class)
    override fun close()

    fun timeout(): okio.Timeout
}

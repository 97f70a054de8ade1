/*
 * Declares a chainable byte writer that is also a ByteSink and a WritableByteChannel. Every write
 * method except writeAll returns a BufferedSink so calls can be chained. The out method gives an
 * OutputStream view, and buffer gives an okio Buffer.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream
import java.nio.channels.WritableByteChannel
import okio.Buffer
import okio.ByteString

/**
 * Sink that writes bytes, strings and numbers and returns itself so calls can be chained.
 */
public interface BufferedSink: ByteSink, WritableByteChannel {

    /**
     * Takes an Int for a short value; how the upper bits are treated is left to each
     * implementation.
     */
    @Throws(IOException::class)
    fun writeShort(s: Int): BufferedSink

    @Throws(IOException::class)
    fun writeInt(i: Int): BufferedSink

    @Throws(IOException::class)
    fun writeByte(b: Int): BufferedSink

    @Throws(IOException::class)
    fun writeLong(v: Long): BufferedSink

    @Throws(IOException::class)
    fun writeLongLe(v: Long): BufferedSink

    @Throws(IOException::class)
    fun writeByteString(byteString: ByteString): BufferedSink

    @Throws(IOException::class)
    fun writeUtf8(string: String): BufferedSink

    @Throws(IOException::class)
    fun writeBytes(source: ByteArray): BufferedSink

    @Throws(IOException::class)
    fun writeUtf8Range(string: String, beginIndex: Int, endIndex: Int): BufferedSink

    /**
     * Returns a Long instead of the sink, so a call chain ends here.
     */
    @Throws(IOException::class)
    fun writeAll(source: ReadableSource): Long

    @Throws(IOException::class)
    fun writeBytesRange(source: ByteArray, offset: Int, byteCount: Int): BufferedSink

    @Throws(IOException::class)
    fun emitCompleteSegments(): BufferedSink

    @Throws(IOException::class)
    fun emit(): BufferedSink

    @Throws(IOException::class)
    override fun flush()

    /** The output stream view of this sink. */
    fun out(): OutputStream

    fun buffer(): Buffer
}

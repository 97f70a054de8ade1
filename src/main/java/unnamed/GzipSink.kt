/*
 * Writes gzip data to a wrapped sink. The constructor writes the fixed header into the buffer,
 * write feeds each chunk to the CRC and then to a raw deflater, and close finishes the deflate
 * stream and appends the CRC and length trailer. Because the trailer needs the finished CRC and
 * input count, close must be the last call.
 */
package unnamed

import java.io.IOException
import java.util.zip.CRC32
import java.util.zip.Deflater

/** A sink that gzip-compresses data before writing it to the underlying sink. */
class GzipSink(sink: Sink) : Sink {
    /**
     * Compressed bytes are written to this sink.
     */
    private val sink: RealBufferedSink
    private val deflater: Deflater
    private val deflaterSink: DeflaterSink
    private val crc: CRC32
    private var closed = false

    init {
        this.sink = RealBufferedSink(sink)
        // Setting nowrap to true makes the deflater emit raw deflate data without a zlib header or
        // checksum, because gzip supplies its own header and trailer.
        deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
        deflaterSink = DeflaterSink(this.sink, deflater)
        crc = CRC32()
        val buffer = this.sink.buffer
        buffer.writeShort(0x1f8b) // Two-byte gzip identifier.
        buffer.writeByte(0x08) // Compression method (CM) for deflate.
        buffer.writeByte(0x00) // Flags (FLG).
        buffer.writeInt(0x00) // Modification time (MTIME).
        buffer.writeByte(0x00) // Extra flags (XFL).
        buffer.writeByte(0x00) // Operating system (OS).
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        if (byteCount < 0) throw IllegalArgumentException("byteCount < 0: $byteCount")
        if (byteCount == 0L) return
        // The CRC must be updated before deflaterSink.write, because that write consumes the bytes
        // from source, and updateCrc only reads them in place.
        updateCrc(source, byteCount)
        deflaterSink.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        deflaterSink.flush()
    }

    override fun timeout(): okio.Timeout {
        return sink.timeout()
    }

    /**
     * Walks the buffer's segments without consuming them. For example, with byteCount 10 and
     * segments holding 6 and 8 readable bytes, it hashes 6 bytes, then the first 4 of the next
     * segment.
     */
    private fun updateCrc(buffer: Buffer, byteCount: Long) {
        var c = byteCount
        var head = buffer.head!!
        while (c > 0) {
            val segmentLength = Math.min(c, (head.limit - head.pos).toLong()).toInt()
            crc.update(head.data, head.pos, segmentLength)
            c -= segmentLength.toLong()
            head = head.next!!
        }
    }

    @Throws(IOException::class)
    private fun writeTrailer() {
        sink.writeIntLe(crc.value.toInt()) // CRC of original data.
        // toInt keeps the low 32 bits of the input length, which is the size field gzip expects.
        // Both trailer values are written little-endian.
        sink.writeIntLe(deflater.bytesRead.toInt()) // Length of original data.
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // Each cleanup step still runs after an earlier one fails. Only the first exception is
        // kept and rethrown at the end, and closed is set even when that happens.
        var thrown: Throwable? = null
        try {
            deflaterSink.finishDeflate()
            writeTrailer()
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }
        closed = true
        if (thrown != null) throw thrown
    }
}

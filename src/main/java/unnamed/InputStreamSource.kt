/*
 * Adapts a blocking InputStream to the Source interface by filling the sink buffer's tail segment
 * directly. Each read checks the timeout first and updates the segment limit and buffer size
 * itself.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import okio.Timeout

internal class InputStreamSource(
    input: InputStream,
    timeout: Timeout
) : Source {

    private val input: InputStream
    private val timeout: Timeout

    init {
        this.input = input
        this.timeout = timeout
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        if (byteCount == 0L) return 0L
        try {
            timeout.throwIfReached()
            val tail: Segment = sink.writableSegment(1)
            // Caps the copy at the free room in the tail. For example, limit 8000 and byteCount
            // 1000 give 192.
            val maxToCopy: Int =
                minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead: Int = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, an empty tail segment taken for this read is unlinked and
                // recycled.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1L
            }
            tail.limit += bytesRead
            sink.size += bytesRead.toLong()
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // Assertions matching isAndroidGetsocknameError become IOException; others are
            // rethrown as is.
            if (isAndroidGetsocknameError(e)) throw IOException(e)
            throw e
        }
    }

    @Throws(IOException::class)
    override fun close() {
        input.close()
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString(): String {
        return "source($input)"
    }
}

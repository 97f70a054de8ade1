/*
 * Wraps another source and hands read, timeout and close straight to it; toString shows the
 * concrete subclass name and the wrapped source.
 */
package unnamed

import java.io.IOException

import okio.Buffer
import okio.Timeout

/**
 * [ReadableSource] which forwards all operations to another [ReadableSource]. Subclass this to
 * override behavior.
 */
abstract class DelegatingSource(
    @get:JvmName("delegate")
    val delegate: ReadableSource,
) : ReadableSource {
    /**
     * Gives Java callers a separately named getter, since the property getter is already exposed
     * to Java as delegate().
     */
    @JvmName("_deprecated_delegate")
    fun getDelegate(): ReadableSource = delegate

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long = delegate.read(sink, byteCount)

    override fun timeout(): Timeout = delegate.timeout()

    @Throws(IOException::class)
    override fun close() {
        return delegate.close()
    }

    override fun toString(): String = "${javaClass.simpleName}($delegate)"
}

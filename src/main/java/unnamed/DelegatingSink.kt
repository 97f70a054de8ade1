/*
 * Forwards every DataSink call to the wrapped delegate, so a subclass overrides only the calls it
 * changes and inherits pass-through behaviour for the rest.
 */
package unnamed

import java.io.IOException
import okio.Buffer
import okio.Timeout

abstract class DelegatingSink(
    @get:JvmName("delegate")
    val delegate: DataSink
) : DataSink {
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "moved to val",
        replaceWith = ReplaceWith(expression = "delegate")
    )
    fun _deprecated_delegate(): DataSink {
        return delegate
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    /**
     * Uses the runtime subclass name rather than DelegatingSink, and wraps the delegate's own
     * string form.
     */
    override fun toString(): String {
        return this::class.java.simpleName + '(' + delegate + ')'
    }
}

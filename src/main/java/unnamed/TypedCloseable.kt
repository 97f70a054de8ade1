/*
 * A Closeable with two type parameters; @Throws makes close declare IOException to Java callers.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

interface TypedCloseable<A, T> : Closeable {
    @Throws(IOException::class)
    override fun close()
}

/*
 * Closes a possibly null Closeable after a block, attaching a close failure to the primary error
 * as suppressed.
 */
package unnamed

import java.io.Closeable

@PublishedApi
internal fun Closeable?.closeFinally(cause: Throwable?) {
    if (this == null) return
    if (cause == null) {
        close()
    } else {
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}

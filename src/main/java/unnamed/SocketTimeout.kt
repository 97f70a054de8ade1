/*
 * Timeout for a socket: when the timeout fires, timedOut closes the socket, and timeouts are
 * reported as SocketTimeoutException carrying any given cause.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/**
 * Closes the socket when the timeout elapses.
 */
internal class SocketTimeout(private val socket: Socket) : okio.AsyncTimeout() {

    override fun newTimeoutException(cause: IOException?): IOException {
        return SocketTimeoutException("timeout").apply {
            if (cause != null) {
                initCause(cause)
            }
        }
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            okioLogger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Assertion errors are rethrown unless isAndroidAssertionError accepts them; accepted
            // ones are logged like other close failures.
            if (!isAndroidAssertionError(e)) {
                throw e
            }
            okioLogger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}

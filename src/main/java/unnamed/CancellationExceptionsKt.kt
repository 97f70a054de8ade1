/*
 * Builds a CancellationException carrying both message and cause, since its constructor takes only
 * the message.
 */
package unnamed

import java.util.concurrent.CancellationException

fun newCancellationException(
    message: String?,
    cause: Throwable?
): CancellationException {
    val exception = CancellationException(message)
    exception.initCause(cause)
    return exception
}

/*
 * Cancels a receive channel, turning a consumer's failure into the cancellation cause.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellationException as createCancellationException
import kotlinx.coroutines.channels.ReceiveChannel

fun cancelChannel(channel: ReceiveChannel<*>, e: Throwable?) {
    var cause: CancellationException? = null
    if (e != null) {
        // A CancellationException is passed on as it is, any other throwable is wrapped as the
        // cause, and a null e cancels with no cause.
        if (e is CancellationException) {
            cause = e
        }
        if (cause == null) cause = createCancellationException(
            "Channel was consumed, consumer had failed",
            e
        )
    }
    channel.cancel(cause)
}

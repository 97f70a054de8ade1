/*
 * A buffered channel whose buffer is always unlimited and whose sends always suspend. It adds two
 * steps to BufferedChannelBase. When the channel closes, each pending send is released: buffered
 * elements go to the undelivered-element handler, and other senders are resumed with the close
 * token. Offering an element retries until it is either sent or refused with a close token.
 */
package unnamed

import java.util.ArrayList
import kotlinx.coroutines.internal.UndeliveredElementException

open class ChannelWithUndeliveredHandler<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : BufferedChannelBase<E>(onUndeliveredElement) {
    final override val isUnlimitedBuffer: Boolean get() = true
    final override val isSendAlwaysSuspended: Boolean get() = true

    @Suppress("UNCHECKED_CAST")
    override fun releaseUnsent(list: Any?, closed: CloseToken<*>) {
        var undeliveredException: UndeliveredElementException? = null
        // The argument is null, one PendingSend, or an ArrayList of them. Each form is handled the
        // same way.
        if (list != null) {
            if (list !is ArrayList<*>) {
                val send = list as PendingSend
                if (send is SendChannelBase.BufferedElement<*>) {
                    undeliveredException = onUndeliveredElement?.callUndeliveredHandler(send.element as E, null)
                } else {
                    send.resumeWithClosed(closed)
                }
            } else {
                // Released from the last queued send to the first.
                for (index in list.size - 1 downTo 0) {
                    val send = list[index] as PendingSend
                    if (send is SendChannelBase.BufferedElement<*>) {
                        // The first handler failure creates an UndeliveredElementException. Later
                        // failures are added to it as suppressed exceptions, so the reports
                        // accumulate.
                        undeliveredException =
                            onUndeliveredElement?.callUndeliveredHandler(send.element as E, undeliveredException)
                    } else {
                        send.resumeWithClosed(closed)
                    }
                }
            }
        }
        // It is thrown only after every send has been processed, so one failing handler does not
        // stop the rest from being released or resumed.
        if (undeliveredException != null) {
            throw undeliveredException
        }
    }

    override fun offerInternalChecked(e: E): Any {
        var result: Any
        while (true) {
            result = super.offerInternalChecked(e)
            if (result === ChannelSymbols.SENT) return ChannelSymbols.SENT
            // Any result other than SENT or NOT_SENT leaves the loop and must be a CloseToken.
            if (result !== ChannelSymbols.NOT_SENT) break
            // On NOT_SENT, the element is queued. A null return counts as sent, a CloseToken is
            // returned, and any other node retries the offer.
            val node = enqueueBuffered(e) ?: return ChannelSymbols.SENT
            if (node is CloseToken<*>) return node
        }
        if (result !is CloseToken<*>) {
            throw IllegalStateException("Invalid offerInternal result $result")
        }
        return result
    }
}

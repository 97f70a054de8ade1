/*
 * Chooses a channel implementation from the requested capacity and overflow policy, following the
 * special capacity constants of the kotlinx.coroutines Channel. Each branch forwards the optional
 * undelivered-element callback to the channel it builds.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

fun <E> createChannel(
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    onUndeliveredElement: Transformer3<in E, UnitValue>? = null
): Channel<E> {
    return when {
        // A conflated channel keeps only the latest element, so only the default SUSPEND policy is
        // accepted; any other policy throws.
        capacity == Channel.CONFLATED -> {
            if (onBufferOverflow != BufferOverflow.SUSPEND) {
                throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString())
            }
            LockedConflatedChannel(onUndeliveredElement)
        }
        // A rendezvous channel with a drop policy becomes a one-slot buffered channel, giving the
        // policy a slot to drop from.
        capacity == Channel.RENDEZVOUS -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                UndeliveredElementChannel(onUndeliveredElement)
            } else {
                BufferedChannel(1, onBufferOverflow, onUndeliveredElement)
            }
        }
        capacity == Channel.UNLIMITED -> {
            ChannelWithUndeliveredHandler(onUndeliveredElement)
        }
        // BUFFERED uses the library default capacity when suspending, but a single slot when
        // dropping.
        capacity == Channel.BUFFERED -> {
            BufferedChannel(
                capacity = if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    Channel.CHANNEL_DEFAULT_CAPACITY
                } else {
                    1
                },
                onBufferOverflow = onBufferOverflow,
                onUndeliveredElement = onUndeliveredElement
            )
        }
        capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST -> {
            // A single slot that drops the oldest element behaves as a conflated channel
            LockedConflatedChannel(onUndeliveredElement)
        }
        else -> {
            // Any other capacity, for example 5 with DROP_LATEST, is passed through unchanged.
            BufferedChannel(
                capacity = capacity,
                onBufferOverflow = onBufferOverflow,
                onUndeliveredElement = onUndeliveredElement
            )
        }
    }
}

/*
 * Exposes a Compose snapshot computation as a Flow that emits its first result, then a new result
 * each time applied state changes touch what block last read. Reads are recorded through the
 * snapshot's read observer, and applied change sets reach the loop through a global apply observer
 * and an unbounded channel.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Iterates the smaller of the two sets and looks each element up in the other one.
private infix fun <T> Set<T>.intersects(other: Set<T>): Boolean =
    if (size < other.size) any { it in other } else other.any { it in this }

fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    val readSet = LinkedHashSet<Any>()
    val readObserver: (Any) -> Unit = { readSet.add(it) }
    val channel = Channel<Set<Any>>(Channel.UNLIMITED)
    // Registered before the first run, so changes applied while block runs are queued rather than
    // lost.
    val observer = Snapshot.registerApplyObserver { changed, _ -> channel.trySend(changed) }

    try {
        var lastValue = Snapshot.takeSnapshot(readObserver).run {
            try {
                enter { block() }
            } finally {
                dispose()
            }
        }
        emit(lastValue)

        while (true) {
            // Consume every change set already present in the channel before running block again.
            var updated = false
            var changed: Set<Any>? = channel.receive()
            while (changed != null) {
                updated = updated || readSet intersects changed
                changed = channel.tryReceive().getOrNull()
            }

            if (updated) {
                // Cleared so that the rerun records only what this run of block reads.
                readSet.clear()
                val newValue = Snapshot.takeSnapshot(readObserver).run {
                    try {
                        enter { block() }
                    } finally {
                        dispose()
                    }
                }
                // A result equal to the previous one, by equals, is not emitted again.
                if (newValue != lastValue) {
                    lastValue = newValue
                    emit(newValue)
                }
            }
        }
    } finally {
        // Runs on cancellation too, unregistering the global observer.
        observer.dispose()
    }
}

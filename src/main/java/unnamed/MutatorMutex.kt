/*
 * Runs suspend blocks one at a time and lets a caller of the same or higher priority cancel the
 * block that is running. mutate registers a Mutation for its scope's job through a compare-and-set
 * loop and then waits on the Mutex. The cancelled holder therefore releases the lock before the
 * newcomer's block starts. When a block ends, the slot is cleared only if it still holds that
 * block's own mutation.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutatorMutex {

    private val mutex = Mutex()
    private val currentMutation = AtomicReference<Mutation?>(null)

    private class Mutation(
        private val priority: InputMode2,
        private val job: Job
    ) {
        fun isSameOrHigherPriorityThan(other: Mutation) = priority >= other.priority

        fun cancel() {
            job.cancel()
        }
    }

    // Installs the new mutation and cancels the previous one, unless that one has a higher priority.
    private fun replaceMutation(mutation: Mutation) {
        while (true) {
            val oldMutation = currentMutation.get()

            if (oldMutation != null && !mutation.isSameOrHigherPriorityThan(oldMutation)) {
                // A lower-priority caller fails at once with CancellationException instead of
                // queueing behind the holder.
                throw CancellationException("Current mutation had a higher priority")
            }

            // Retries when another caller changed the slot between get and compareAndSet.
            if (currentMutation.compareAndSet(oldMutation, mutation)) {
                oldMutation?.cancel()
                break
            }
        }
    }

    suspend fun <R> mutate(
        priority: InputMode2 = InputMode2.Default,
        block: suspend () -> R
    ): R = coroutineScope {
        // coroutineScope supplies its own Job, so the non-null assertion holds.
        val mutation = Mutation(priority, coroutineContext[Job]!!)
        replaceMutation(mutation)
        mutex.withLock {
            try {
                return@coroutineScope block()
            } finally {
                currentMutation.compareAndSet(mutation, null)
            }
        }
    }
}

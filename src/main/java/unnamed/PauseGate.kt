package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A thread-safe class that allows coroutines to await a "gate" that can be toggled open or closed.
 *
 * When the gate is closed, calls to [awaitOpen] will suspend until the gate is open.
 */
class PauseGate {
    /**
     * Guards open and both lists. Every read and write of them happens under this lock.
     */
    private val lock = Any()

    // Stores continuations waiting for the gate to open.
    private var pendingContinuations = mutableListOf<Continuation<Unit>>()
    // Spare list that is swapped with the pending one when the gate opens.
    private var otherContinuations = mutableListOf<Continuation<Unit>>()
    /**
     * Starts open, so awaitOpen returns at once until close is called.
     */
    private var open = true

    /**
     * return: false if the gate is currently closed (paused), true otherwise
     */
    fun isOpen(): Boolean {
        synchronized(lock) { return open }
    }

    /**
     * Suspends the calling coroutine until the gate is open.
     * If the gate is already open, this function returns immediately.
     */
    suspend fun awaitOpen() {
        // Fast path: if the gate is open, do nothing.
        if (isOpen()) return

        // Slow path: If the gate is closed, suspend until it's opened.
        return suspendCancellableCoroutine { continuation ->
            synchronized(lock) {
                // Add the waiting continuation to the list, unless the gate opened meanwhile.
                if (open) continuation.resume(Unit)
                else pendingContinuations.add(continuation)
            }
            // If the coroutine is cancelled, remove its continuation from the list.
            continuation.invokeOnCancellation {
                synchronized(lock) {
                    // If open() has already swapped the lists, this continuation is gone from
                    // pending and the removal does nothing.
                    pendingContinuations.remove(continuation)
                }
            }
        }
    }

    /**
     * Closes the gate, causing any subsequent calls to [awaitOpen] to suspend.
     */
    fun close() {
        synchronized(lock) {
            open = false
        }
    }

    /**
     * Opens the gate and resumes all coroutines that were waiting for it.
     */
    fun open() {
        synchronized(lock) {
            if (open) return // Do not open a gate that is already open.
            // Swapping reuses the two lists instead of allocating, and leaves pending empty for
            // the next close.
            val localPending = pendingContinuations
            // Swap the pending list with the buffer and open the gate.
            pendingContinuations = otherContinuations
            otherContinuations = localPending // The old pending list is now the buffer.
            // Set before resuming, so resumed coroutines see the gate as open.
            open = true

            // Resume all waiting coroutines while holding the lock.
            localPending.forEach { it.resume(Unit) }

            // Clean up the list that is now being used as a buffer.
            localPending.clear()
        }
    }
}

package unnamed

import kotlinx.coroutines.sync.Mutex

/** Press scope that lets callers suspend until the press is released or cancelled. */
internal class PressGestureScopeWrapper(
    density: UnitConverter
) : UnitConverter by density, AvailabilityChecker {

    private var released = false
    private var cancelled = false
    private val mutex = Mutex(locked = false)

    /**
     * Marks the press as released and unlocks the mutex for a waiting caller.
     */
    fun release() {
        released = true
        // Mutex.unlock throws on an unlocked mutex, so release and cancel rely on a prior reset
        // having locked it.
        mutex.unlock()
    }

    /**
     * Marks the press as cancelled and unlocks the mutex for a waiting caller.
     */
    fun cancel() {
        cancelled = true
        mutex.unlock()
    }

    /** Resets this [PressGestureScopeWrapper] for reuse. */
    fun reset() {
        // Locks the mutex so the next tryAwaitRelease suspends. Does nothing if it is already
        // locked.
        mutex.tryLock()
        released = false
        cancelled = false
    }

    override suspend fun tryAwaitRelease(): Boolean {
        // Returns at once once released or cancelled. A false result means cancelled.
        if (!released && !cancelled) {
            mutex.lock()
            mutex.unlock()
        }
        return released
    }
}

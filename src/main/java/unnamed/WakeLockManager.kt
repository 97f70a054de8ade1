/*
 * Holds a partial wake lock only while two flags are both set: requested, from setRequested, and
 * enabled, from the TimeoutSwitch setEnabled override. Both setters are synchronized and recompute
 * the lock state after each change.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.PowerManager

class WakeLockManager(powerManager: PowerManager, private val lockTag: String, logTag: String) : TimeoutSwitch("$logTag WakeLockManager") {
    private val wakeLock: PowerManager.WakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, lockTag).apply {
        // With reference counting off, one release undoes any number of acquires.
        setReferenceCounted(false)
    }

    private var requested = false
    private var enabled = false

    // The lock is held only while it is both requested and enabled.
    @SuppressLint("WakeLock")
    private fun updateLock() {
        if (requested && enabled) {
            if (!wakeLock.isHeld) {
                log("Acquiring lock: $lockTag")
            }
            // acquire runs on every update, even while the lock is held; the log only marks the
            // transition.
            wakeLock.acquire()
        } else {
            if (wakeLock.isHeld) {
                log("Releasing lock: $lockTag")
            }
            wakeLock.release()
        }
    }

    @Synchronized
    override fun setEnabled(enable: Boolean) {
        super.setEnabled(enable)

        this.enabled = enable
        updateLock()
    }

    @Synchronized
    fun setRequested(request: Boolean) {
        requested = request
        updateLock()
    }
}

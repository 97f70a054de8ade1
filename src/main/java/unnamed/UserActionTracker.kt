/*
 * Keeps a per-user counter in a ConcurrentHashMap, so a user counts as in action while
 * acquisitions outnumber releases.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class UserActionTracker {
    companion object {
        private const val TAG = "HydraUserActionStateLock"
    }

    private val userActionCounts = ConcurrentHashMap<String, Int>()

    fun acquireUserAction(userId: String) {
        // compute updates the entry atomically per key, and a missing or non-positive count
        // restarts at 1.
        userActionCounts.compute(userId) { _, count ->
            if (count != null && count > 0) {
                count + 1
            } else {
                1
            }
        }
    }

    fun releaseUserAction(userId: String) {
        var wrongState = false
        // Releasing at zero or without an entry leaves the value unchanged and sets the flag,
        // while entries that reach 0 stay in the map.
        userActionCounts.compute(userId) { _, count ->
            if (count != null && count > 0) {
                count - 1
            } else {
                wrongState = true
                count
            }
        }
        // The flag is set inside compute, which runs synchronously, so it already holds its final
        // value here.
        if (wrongState) {
            AppLogger.logInfoToSink(
                TAG,
                "HydraUserInAction map is in wrong state"
            )
        }
    }

    fun isUserInAction(userId: String): Boolean {
        val count = userActionCounts[userId]
        return count != null && count > 0
    }
}

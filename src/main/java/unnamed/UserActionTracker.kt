package unnamed

import java.util.concurrent.ConcurrentHashMap

class UserActionTracker {
    companion object {
        private const val TAG = "HydraUserActionStateLock"
    }

    private val userActionCounts = ConcurrentHashMap<String, Int>()

    /**
     * Counts are kept per user, so nested acquire calls need as many releases before
     * isUserInAction returns false.
     */
    fun acquireUserAction(userId: String) {
        val count = userActionCounts[userId]
        if (count != null && count > 0) {
            userActionCounts[userId] = count + 1
        } else {
            userActionCounts[userId] = 1
        }
    }

    /**
     * A release without a matching acquire only logs and leaves the count unchanged, so it never
     * drops below zero.
     */
    fun releaseUserAction(userId: String) {
        val count = userActionCounts[userId]
        if (count != null && count > 0) {
            userActionCounts[userId] = count - 1
        } else {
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

/*
 * Keeps only the latest state per user id, so marking a confirmation replaces an attempt and the
 * other way round. Every method ignores null ids, and the checks return false for them. The map is
 * created on first use.
 */
package unnamed

/**
 * Tracks, per user id, whether an attempt or a confirmation has been recorded.
 */
class LoginAttemptTracker {

    private val attemptsByUser by lazy { mutableMapOf<Long, AttemptState>() }

    private enum class AttemptState {
        Attempt,
        Confirmation
    }

    fun clearAttempt(userId: Long?) {
        // Removing the entry clears both states, so both checks return false for that id
        // afterwards.
        userId?.let { attemptsByUser.remove(userId) }
    }

    fun hasAttempt(userId: Long?) = userId?.let { attemptsByUser[userId] == AttemptState.Attempt } ?: false

    fun hasConfirmation(userId: Long?) = userId?.let { attemptsByUser[userId] == AttemptState.Confirmation } ?: false

    fun markAttempt(userId: Long?) {
        userId?.let { attemptsByUser[userId] = AttemptState.Attempt }
    }

    fun markConfirmation(userId: Long?) {
        userId?.let { attemptsByUser[userId] = AttemptState.Confirmation }
    }
}

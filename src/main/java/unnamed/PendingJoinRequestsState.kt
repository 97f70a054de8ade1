/*
 * Holds a pending join request count, and only that count is exposed publicly.
 */
package unnamed

class PendingJoinRequestsState(
    private val restId: String,
    val pendingJoinRequestCount: Int,
    private val pendingJoinRequestsSlice: JoinRequestResults
)

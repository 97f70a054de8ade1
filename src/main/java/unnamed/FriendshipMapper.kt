/*
 * Maps friendship flags to a FollowState and moves a PlaybackSpeed one step forward, with Fourth
 * wrapping to First.
 */
package unnamed

/**
 * Checks run in this order, so a value matching both isFlag4 and isFlag1 yields IS_BLOCKED.
 */
private fun Int.getFriendshipState() : FollowState = when {
    isFlag4() -> FollowState.IS_BLOCKED
    isFlag1() -> FollowState.IS_FOLLOWING
    isFlag4000() -> FollowState.REQUEST_SENT
    isFlag8000() -> FollowState.BLOCKED_YOU
    else -> FollowState.CAN_FOLLOW
}

private fun PlaybackSpeed.normalize(): PlaybackSpeed =
    when (this) {
        is PlaybackSpeed.First -> PlaybackSpeed.Second
        is PlaybackSpeed.Second -> PlaybackSpeed.Third
        is PlaybackSpeed.Third -> PlaybackSpeed.Fourth
        is PlaybackSpeed.Fourth -> PlaybackSpeed.First
    }

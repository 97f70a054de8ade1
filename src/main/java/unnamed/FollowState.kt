/*
 * Lists the possible follow relationships between the viewer and a profile.
 */
package unnamed

enum class FollowState {
    CAN_FOLLOW,
    IS_FOLLOWING,
    REQUEST_SENT,
    IS_BLOCKED,
    BLOCKED_YOU,
    IS_OWN_PROFILE
}

package unnamed

/**
 * How a follow applies: to nothing, or to all that the followed account posts.
 */
enum class FollowType {
    NONE,
    FOLLOW_ALL
}

package unnamed

/**
 * The kind of nudge that the Rooms share nudge shows.
 */
enum class NudgeType {
    SHARE_TWEET,
}

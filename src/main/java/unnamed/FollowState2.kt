package unnamed

/**
 * Denotes the topic' follow state.
 *
 * @see NOT_FOLLOWING
 * @see FOLLOWING
 * @see NOT_INTERESTED
 */
enum class FollowState2 {

    /**
     * User has topic is set to 'Not interested'.
     */
    NOT_INTERESTED,

    /**
     * User is following topic.
     */
    FOLLOWING,

    /**
     * User is not following topic.
     */
    NOT_FOLLOWING
}

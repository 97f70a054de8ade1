/*
 * Lists the two actions: following, or showing the topic landing.
 */
package unnamed

enum class FollowAction {
    FOLLOW, SHOW_TOPIC_LANDING
}

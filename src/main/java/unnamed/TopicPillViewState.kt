/*
 * Immutable view state for a topic pill: its title, follow state and feature toggles.
 */
package unnamed

data class TopicPillViewState(
    val title: String,
    val topicPillState: FollowState2,
    val recommendationModeEnabled: Boolean,
    val tlpPivotEnabled: Boolean,
    val plusButtonEnabled: Boolean,
    val tlpPivotArrow: Boolean
) : EmptyMarker18

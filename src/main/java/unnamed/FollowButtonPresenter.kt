package unnamed

/**
 * A topic pill decorator in charge of managing the visibility of the 'follow button'.
 *
 * Note: the follow button will be visible if user hasn't followed the topic, otherwise the "Following" button will be shown.
 */
class FollowButtonPresenter(
    val viewHolder: TopicPillViewHolder
) : TopicDecorator {

    override fun isFollowing(viewState: TopicPillViewState) =
        viewState.topicPillState == FollowState2.FOLLOWING

    /**
     * Render the updates on input [TopicPillViewState].
     */
    override fun render(viewState: TopicPillViewState) {
        // A disabled plus button hides both buttons, whatever the follow state.
        if (!viewState.plusButtonEnabled) {
            viewHolder.hideButtonsContainer()
        } else if (viewState.topicPillState == FollowState2.FOLLOWING) {
            viewHolder.showFollowingButton()
        } else if (viewState.topicPillState == FollowState2.NOT_FOLLOWING) {
            viewHolder.showFollowButton()
        }
    }

    override fun release() {
        // Release only applies the dark title color.
        viewHolder.applyDarkTitleColor()
    }
}

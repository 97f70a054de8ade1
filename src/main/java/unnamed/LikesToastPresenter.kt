package unnamed

/**
 * Presenter class to manage the likes onboarding toast.
 */
public class LikesToastPresenter(
    private val contentView: ComposeResult,
    private val dataMgr: UserInfoObserver
) {

    private fun showLikesToast() {
        val message: String = contentView.view.resources.getString(R.string.onboarding_likes_experiment_toast)

        val systemToastArgs = ToastArgs(
            message,
            MessagePresenter.Timeout.Medium,
            "",
            2,
            null,
            null,
            null
        )
        MessagePresenter.create(systemToastArgs, contentView.view).show()
    }

    /**
     * Determines whether the likes toast may be shown for an item.
     *
     * @param timelineItem the [TimelineItem6] to be analyzed.
     * @return true if the likes onboarding toast should be displayed.
     */
    public fun isLikesToastEligible(timelineItem: TimelineItem6): Boolean {
        // A threshold of zero or less makes every item ineligible, so the count is never
        // incremented.
        return (
            timelineItem.isLikeable &&
                (TweetTypeChecker.moduleTypes().contains(timelineItem.module?.moduleType)) &&
                FocusedTimelineOnboarding.likesThreshold > 0
            )
    }

    /**
     * Runs the likes toast logic for an item.
     *
     * @param timelineItem the [TimelineItem6] that is currently displayed.
     */
    public fun onTimelineItemShown(timelineItem: TimelineItem6) {
        // Count eligible items and show the toast while the count is below the threshold.
        if (isLikesToastEligible(timelineItem)) {
            // The count is incremented before the comparison, so if it starts at zero, a threshold
            // of 3 shows the toast for the first two eligible items only.
            dataMgr.incrementCount()

            if (dataMgr.count < FocusedTimelineOnboarding.likesThreshold) {
                showLikesToast()
            }
        }
    }
}

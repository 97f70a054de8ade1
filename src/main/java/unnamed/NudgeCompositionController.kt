/*
 * Builds a nudge presenter for the composition surface and wraps it in a TweetNudgeController
 * together with the saved state delegate. submitNudge passes a nudge on only when the tweet has a
 * display name.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class NudgeCompositionController(
    viewModule: NudgeViewModule,
    analyticsHelper: NudgeScribeReporter,
    releaseCompletable: CompletableAction,
    savedStateDelegateWrapper: SavedStateDelegate
) {

    private val controller: TweetNudgeController

    init {
        val presenter = NudgePresenter(
            viewModule,
            analyticsHelper,
            NudgeScribeReporter.NudgeSurface.COMPOSITION,
            releaseCompletable
        )
        controller =
            TweetNudgeController(presenter, savedStateDelegateWrapper)
    }

    fun submitNudge(userIdentifier: UserIdentifier, nudgeId: String, tweet: Tweet) {
        // Tweets with a null or empty display name are skipped, so no nudge is shown for them.
        if (tweet.displayName.isNullOrEmpty().not()) {
            controller.showNudge(userIdentifier, nudgeId, tweet)
        }
    }

    interface Factory {
        fun create(viewModule: NudgeViewModule): NudgeCompositionController
    }
}

/*
 * Shows a moderation nudge for a tweet by handing display and hide work to a
 * PreemptiveNudgeController while tracking whether the tweet is hidden. The constructor builds
 * that helper with a HideTweetView and a callback into onTweetHiddenStateChanged, then registers
 * with the saved-state wrapper. Saved state combines the helper's nudge id, shown-before flag and
 * user with the hidden flag kept here, and restoring rebinds the helper from those values. Each
 * hidden-state change is recorded here and then forwarded to the action handler.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.FragmentManager
import com.twitter.util.user.UserIdentifier
import io.reactivex.subjects.BehaviorSubject

class TweetModerationNudgeController : StatefulPresenter<NudgeSavedState> {
    private val nudgeHelper: PreemptiveNudgeController
    private val actionHandler: NudgeActionHandler
    /**
     * Set only through the helper's callback and read when state is saved.
     */
    private var tweetHidden: Boolean = false

    interface NudgeActionHandler {
        fun onHiddenStateChanged(hidden: Boolean) {
        }

        companion object {
            private val defaultHandler: NudgeActionHandler

            init {
                defaultHandler = object : NudgeActionHandler {
                    override fun onHiddenStateChanged(hidden: Boolean) {
                    }
                }
            }
        }
    }

    /**
     * JvmOverloads also generates a Java constructor without titleText, which falls back to
     * NudgeResources.defaultTitleText.
     */
    @JvmOverloads
    constructor(
        activityArgsIntentFactory: ActivityArgsIntentFactory,
        activity: Activity,
        type: NudgeScribeReporter.NudgeSurface,
        parent: View,
        nudgeViewStub: ViewStub,
        actionHandler: NudgeActionHandler,
        moderateTweetRequestManager: ModerateTweetRequestManager,
        releaseCompletable: CompletableAction,
        fragmentManager: FragmentManager,
        analyticsHelper: NudgeScribeReporter,
        activityResultSubject: BehaviorSubject<ActivityResult>,
        inAppMessageManager: DataViewFactory,
        savedStateWrapper: SavedStateWrapper,
        titleText: Int = NudgeResources.defaultTitleText
    ) {
        this.actionHandler = actionHandler
        nudgeHelper = PreemptiveNudgeController(
            activity,
            type,
            HideTweetView(parent, nudgeViewStub, titleText),
            moderateTweetRequestManager,
            this::onTweetHiddenStateChanged,
            fragmentManager,
            analyticsHelper,
            activityResultSubject,
            inAppMessageManager,
            activityArgsIntentFactory,
            Schedulers2.mainThread(),
            releaseCompletable
        )
        savedStateWrapper.register(this)
    }

    override fun destroy() {
        StatefulPresenterDefaults.b(this)
    }

    override fun saveState(): NudgeSavedState {
        return NudgeSavedState(nudgeHelper.getNudgeId(), tweetHidden, nudgeHelper.getNudgeShownBefore(), nudgeHelper.getUserIdentifier())
    }

    override fun restoreState(savedStateAuthor: NudgeSavedState) {
        nudgeHelper.bind(
            savedStateAuthor.userIdentifier,
            savedStateAuthor.nudgeId,
            savedStateAuthor.nudgeShownBefore,
            savedStateAuthor.tweetHidden
        )
    }

    override fun savedStateKey(): String {
        return StatefulPresenterDefaults.a(this)
    }

    fun release() {
        // Release asks the helper to show education if needed rather than tearing anything down.
        nudgeHelper.showEducationIfNeeded()
    }

    fun showNudgeForTweet(userIdentifier: UserIdentifier, nudgeId: String, tweet: Tweet2) {
        // A nudge counts as shown before only when the helper is already bound to the same id; for
        // example, showing id "a" again after "a" keeps the helper's hidden flag, while a
        // different id starts unhidden.
        val nudgeShownBefore: Boolean = nudgeHelper.getNudgeId() == nudgeId
        val tweetHidden: Boolean = if (nudgeShownBefore) nudgeHelper.getTweetHidden() else false
        nudgeHelper.bind(userIdentifier, nudgeId, nudgeShownBefore, tweetHidden)
        nudgeHelper.show(tweet)
    }

    private fun onTweetHiddenStateChanged(hidden: Boolean) {
        tweetHidden = hidden
        actionHandler.onHiddenStateChanged(hidden)
    }
}

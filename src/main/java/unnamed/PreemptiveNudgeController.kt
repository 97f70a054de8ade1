/*
 * Runs a hide/unhide nudge on a reply. bind stores the user, nudge id and hidden state and emits a
 * bind signal. show registers the tweet, reports the first display and wires the hide and info
 * buttons. Moderation results for registered tweets re-enable the button, show a message and
 * update the hidden state. Education-screen results, paired with the bind signal, confirm or
 * cancel the toggle.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.twitter.features.nudges.preemptive.PreemptiveNudgeEducationContentViewResult
import com.twitter.util.user.UserIdentifier
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

class PreemptiveNudgeController(
    private val activity: Activity,
    private val nudgeType: NudgeScribeReporter.NudgeSurface,
    private val tweetViewModule: HideTweetView,
    private val moderateRequestManager: ModerateTweetRequestManager,
    private val onTweetHiddenListener: (Boolean) -> Unit,
    private val fragmentManager: FragmentManager,
    private val analyticsDelegate: NudgeScribeReporter,
    private val activityResultSubject: BehaviorSubject<ActivityResult>,
    private val inAppMessageManager: DataViewFactory,
    private val intentFactory: ActivityArgsIntentFactory,
    mainScheduler: Scheduler,
    releaseCompletable: CompletableAction
) {

    private val disposables = CompositeDisposable()
    /**
     * Holds the ids passed to show. isVisibleTweet ignores moderation results for any other tweet.
     */
    private val visibleTweetIds = mutableSetOf<Long>()

    var userIdentifier: UserIdentifier = UserIdentifier.LOGGED_OUT
        private set
    var nudgeId = ""
        private set
    var nudgeShownBefore = false
        private set
    var tweetHidden = false
        private set

    /**
     * A BehaviorSubject keeps the latest bind signal. An activity result after bind is handled at
     * once, and one before bind waits until bind runs.
     */
    private val bindSubject: BehaviorSubject<BindSignal> = BehaviorSubject.create()

    init {
        releaseCompletable.onCompleteRun { disposeSubscriptions() }

        disposables.addAll(
            moderateRequestManager
                .observeModerationResults()
                .filter(::isVisibleTweet)
                .observeOn(mainScheduler)
                .subscribe(::onVisibleTweetEmitted),
            subscribeToActivityResults()
        )
    }

    private fun subscribeToActivityResults(): Disposable {
        return activityResultSubject
            .flatMapMaybe(::resultWithNudgeMaybe)
            .subscribe(::handleActivityResult)
    }

    private fun resultWithNudgeMaybe(result: ActivityResult): Maybe<TwoTuple<ActivityResult, BindSignal>> =
        bindSubject.map { pairResultWithNudge(result, it) }.firstElement()

    private fun pairResultWithNudge(result: ActivityResult, value: BindSignal): TwoTuple<ActivityResult, BindSignal> =
        TwoTuple(result, value)

    private fun handleActivityResult(pair: TwoTuple<ActivityResult, BindSignal>) {
        // The results subject can carry other request codes, and those are dropped. Only 10000,
        // the code launchEducationActivity uses, is handled.
        if (pair.v1.requestCode != ACTIVITY_TO_NUDGE_REQUEST_CODE) return

        val intent = pair.v1.data!!
        val result = intent.extras
            .readContentViewResult(PreemptiveNudgeEducationContentViewResult::class.java)!!

        // Results that are not nudge-education results are ignored. For the rest, didUserCancel
        // chooses between confirm and cancel.
        if (result.isNudgeEducationResult()) {
            if (!result.didUserCancel) {
                onNudgeConfirmed(result.tweetId)
            } else {
                onNudgeCancelled(result.tweetId)
            }
        }
    }

    private fun isVisibleTweet(it: TweetUpdateResult): Boolean =
        visibleTweetIds.contains(it.tweetId)

    private fun onVisibleTweetEmitted(result: TweetUpdateResult) {
        // Opening the dialog or sending a request disables the button, so it is re-enabled on
        // success and failure alike.
        tweetViewModule.enableHideButton()

        showNudgeInAppMessage(result.isSuccess, result.isModerated)

        // A failed request leaves the hidden state unchanged. A success takes result.isModerated
        // as the new hidden state.
        if (result.isSuccess) {
            setTweetHidden(result.isModerated)
        }
    }

    private fun showNudgeInAppMessage(
        didTweetModificationSucceed: Boolean,
        isTweetBeingHidden: Boolean
    ) {
        // Chooses one of four messages from success and direction. For example, a failed hide
        // (false, true) shows the hide-error message.
        val (messageNumberId, messageType) = if (didTweetModificationSucceed) {
            if (isTweetBeingHidden) {
                Pair(R.id.nudge_reply_hidden_message, "nudge_reply_hidden")
            } else {
                Pair(R.id.nudge_reply_unhidden_message, "nudge_reply_unhidden")
            }
        } else {
            if (isTweetBeingHidden) {
                Pair(R.id.nudge_reply_hide_error_message, "nudge_reply_hide_error")
            } else {
                Pair(R.id.nudge_reply_unhide_error_message, "nudge_reply_unhide_error")
            }
        }
        inAppMessageManager.show(
            SystemInAppMessageData(
                messageNumberId,
                MessagePresenter.Timeout.Medium,
                messageType
            )
        )
    }

    private fun launchEducationActivity(tweet: Tweet2) {
        val i = intentFactory.createIntent(
            activity,
            ContextualTweetArgs(
                tweet = tweet,
                isTweetHidden = tweetHidden
            )
        )
        activity.startActivityForResult(i, ACTIVITY_TO_NUDGE_REQUEST_CODE)
        analyticsDelegate.reportEducationClick(nudgeType, userIdentifier, nudgeId, tweet.id)
    }

    private fun moderateOrDismiss(tweet: Tweet2) {
        // When tweetHidden is true, the tap unhides and moderates at once without a dialog. Hiding
        // goes through the moderation dialog first.
        if (tweetHidden) {
            moderateAndHideTweet(tweet)
            analyticsDelegate.reportUnhideClick(nudgeType, userIdentifier, nudgeId, tweet.id)
        } else {
            analyticsDelegate.reportHideClick(nudgeType, userIdentifier, nudgeId, tweet.id)
            showModerationDialog(tweet)
        }
    }

    private fun moderateAndHideTweet(tweet: Tweet2) {
        moderateRequestManager.moderateTweet(tweet)
        tweetViewModule.disableHideButton()
    }

    private fun onNudgeCancelled(tweetId: Long) {
        analyticsDelegate.reportEducationCancelled(nudgeType, userIdentifier, nudgeId, tweetId)
    }

    private fun onNudgeConfirmed(
        tweetId: Long
    ) {
        if (tweetHidden) {
            analyticsDelegate.reportUnhideConfirmed(nudgeType, userIdentifier, nudgeId, tweetId)
        } else {
            analyticsDelegate.reportHideConfirmed(nudgeType, userIdentifier, nudgeId, tweetId)
        }

        // Flips the state, then shows the success message for the new state. For example, a
        // visible reply becomes hidden and shows the hidden message.
        setTweetHidden(!tweetHidden)
        showNudgeInAppMessage(true, tweetHidden)
    }

    private fun setTweetHidden(isHidden: Boolean) {
        // Returns early when nothing changes, so the button text and listener update only on real
        // transitions.
        if (isHidden == tweetHidden) return

        tweetViewModule.setHideButtonText(isHidden)
        onTweetHiddenListener(isHidden)
        tweetHidden = isHidden
    }

    private fun showModerationDialog(tweet: Tweet2) {
        moderateRequestManager.showModerationDialog(tweet, fragmentManager, overrideConfirmation = false)
        tweetViewModule.disableHideButton()
    }

    private fun disposeSubscriptions() {
        disposables.dispose()
    }

    /**
     * Must run before show, because show throws for a logged-out user or an empty nudge id.
     */
    fun bind(
        userIdentifier: UserIdentifier,
        nudgeId: String,
        wasNudgeShownBefore: Boolean,
        isTweetHidden: Boolean
    ) {
        this.userIdentifier = userIdentifier
        nudgeShownBefore = wasNudgeShownBefore
        setTweetHidden(isTweetHidden)
        this.nudgeId = nudgeId

        bindSubject.onNext(BindSignal.VALUE)
    }

    fun showEducationIfNeeded() {
        if (nudgeShownBefore) {
            tweetViewModule.hide()
        }
    }

    fun show(tweet: Tweet2) {
        // Checks by its effects that bind ran: it needs a logged-in user and a non-empty nudge id.
        if (userIdentifier == UserIdentifier.LOGGED_OUT || nudgeId.isEmpty()) {
            throw IllegalStateException("bindNudge should be called before show")
        }
        // With the experiment off, the tweet is not registered, so its moderation results are
        // ignored and nothing is bound.
        if (!ExperimentFeatures.isEnabledForUser("nudges_android_preemptive_show_nudge_enabled")) {
            return
        }

        visibleTweetIds.add(tweet.id)

        // Reports the shown event only while nudgeShownBefore is false, then sets the flag so
        // later calls skip the report.
        if (!nudgeShownBefore) {
            analyticsDelegate.reportNudgeShown(nudgeType, userIdentifier, nudgeId, tweet.id)
            nudgeShownBefore = true
        }

        // Each call rebinds the callbacks to this tweet. The callbacks read tweetHidden when
        // tapped, not when bound.
        tweetViewModule.bind(
            onHideToggle = { moderateOrDismiss(tweet) },
            onInfoClick = { launchEducationActivity(tweet) }
        )
    }

    companion object {
        private const val ACTIVITY_TO_NUDGE_REQUEST_CODE = 10000
    }
}

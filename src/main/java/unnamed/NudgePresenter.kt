package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Simple utility to help with nudge state handling, preemptive display of the nudges
 * and recordings nudge impressions.
 */
class NudgePresenter(
    private val viewModule: UserActionListener,
    private val analyticsHelper: NudgeScribeReporter,
    private val type: NudgeSurface,
    releaseCompletable: CompletableAction
) {

    /**
     * Receives a signal on every bind.
     */
    private val nudgeSubject = BehaviorSubject.create<ConstantFunction>()
    private val disposable = CompositeDisposable()

    init {
        // Subscriptions are disposed once releaseCompletable completes.
        releaseCompletable.onCompleteRun { disposable.dispose() }
    }

    /**
     * An empty id together with LOGGED_OUT marks the presenter as unbound, which show checks.
     */
    var nudgeId: String = ""
        private set
    var userIdentifier: UserIdentifier = UserIdentifier.LOGGED_OUT
        private set
    var isNudgeShown: Boolean = false
        private set

    /**
     * Call this method whenever a new nudge is populated.
     * Used to cache the nudge state.
     */
    fun bind(userIdentifier: UserIdentifier, nudgeId: String, wasNudgeShownBefore: Boolean) {
        this.userIdentifier = userIdentifier
        // Taking the earlier shown state from the caller stops a rebind from recording a second
        // impression.
        isNudgeShown = wasNudgeShownBefore

        this.nudgeId = nudgeId
        nudgeSubject.onNext(ConstantFunction)
    }

    /**
     * Notifies the view module if the nudge has already been shown.
     */
    fun showIfShown() {
        // Does nothing unless the nudge is already marked as shown.
        if (isNudgeShown) {
            viewModule.onDismiss()
        }
    }

    /**
     * Shows the nudge through the view module.
     * This call also records an impression the first time the nudge is shown.
     *
     * @param tweet The tweet the nudge is shown for
     */
    fun show(tweet: Tweet2) {
        // Binding with LOGGED_OUT or an empty id still counts as unbound and throws here.
        if (userIdentifier == UserIdentifier.LOGGED_OUT || nudgeId.length == 0) {
            throw IllegalStateException("bindNudge should be called before show")
        }

        // The check comes after the bind check, so misuse throws even with the flag off. With it
        // off, nothing is recorded or shown.
        if (!FeatureFlags.isEnabled("nudges_android_preemptive_show_nudge_enabled")) {
            return
        }

        // Only record nudge impression once
        if (!isNudgeShown) {
            // The impression is reported before the flag is set, at most once per bind that starts
            // unshown.
            analyticsHelper.reportImpression(type, userIdentifier, nudgeId, tweet.getId())
            isNudgeShown = true
        }

        viewModule.onUserSelected(tweet, userIdentifier)
    }
}

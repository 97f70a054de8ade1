/*
 * Shows a nudge about a draft tweet and turns the user's choice into side effects. setPendingNudge
 * stores one pending nudge (id, draft, user, timestamp), and each NudgeHandler callback reads it
 * through runWithPendingNudge, so callbacks that arrive first do nothing. Sending hands the draft
 * to sendTweetDelegate. Revising, pressing back and cancelling each hide the nudge, delete the
 * draft's preview status on ioScheduler and reset follow state; revise and back also emit
 * START_COMPOSER on the subject. The feedback callbacks only report to analytics.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DraftNudgePresenter(
    private val context: Context,
    private val tweetUploadTracker: FollowStateStore,
    private val tweetUploadNotifier: NotificationActions,
    private val sendTweetDelegate: DraftNudgeRepository,
    private val userIdentifier: UserIdentifier,
    private val draftsDatabaseHelper: DraftDatabase,
    private val twitterDatabaseHelper: DatabaseHelper2,
    private val ioScheduler: TaskScheduler,
    private val replyNudgeAnalyticsHelper: NudgeAnalyticsReporter
) : NudgeHandler {

    /**
     * Tells subscribers of observeNudgeResolved what to do: onDismissActivity emits
     * DISMISS_ACTIVITY, and the revise and back paths emit START_COMPOSER through startComposer.
     */
    enum class NudgeAction {
        DISMISS_ACTIVITY,
        START_COMPOSER
    }

    /**
     * Carries the draft with the action, so a subscriber can reopen the composer with the user's
     * text.
     */
    data class NudgeResolved(
        val action: NudgeAction,
        val nudgeId: String,
        val draftTweet: MessageItem
    )

    /**
     * The four pending fields are null until setPendingNudge runs, and runWithPendingNudge needs
     * all four to be non-null; nothing in this class sets them back to null.
     */
    private var pendingUser: UserIdentifier? = null
    private var pendingNudgeId: String? = null
    private var pendingDraftTweet: MessageItem? = null
    private var pendingTimestamp: Long? = null

    /**
     * A PublishSubject does not replay, so a subscriber only gets resolutions emitted after it
     * subscribes.
     */
    private val nudgeResolvedSubject: PublishSubject<NudgeResolved> = PublishSubject.create()

    /**
     * Finds the preview status by the pending user's id and the draft's startTime, deletes it,
     * then notifies observers; with no pending user it does nothing. Both callers run it on
     * ioScheduler.
     */
    private fun discardDraft(draftTweet: MessageItem) {
        val startTime = draftTweet.startTime
        pendingUser?.let {
            val previewId = twitterDatabaseHelper.getPreviewStatusId(it.id, startTime)
            twitterDatabaseHelper.deleteStatus(previewId, null)
            ChangeNotifier.notifyDefault(context)
        }
    }

    private fun trackNudgeAction(action: RecordNudgeActionRequest.NudgeActionType, nudgeId: String) {
        replyNudgeAnalyticsHelper.logNudgeUserAction(userIdentifier, nudgeId, action)
    }

    /**
     * Passes null as the last argument, so only the nudge id and result type are logged.
     */
    private fun trackComposerAction(action: NudgeResultRequest.NudgeResultType, nudgeId: String) {
        replyNudgeAnalyticsHelper.logNudgeResult(userIdentifier, nudgeId, action, null)
    }

    /**
     * Revise and back share one path; backButtonPressed only picks which action type is logged.
     */
    private fun submitNudgeChoice(manager: VisibilityControls, backButtonPressed: Boolean = false) =
        runWithPendingNudge(
            ReviseOrBackHandler(manager, this@DraftNudgePresenter, backButtonPressed)
        )

    private fun startComposer(
        draftTweet: MessageItem,
        nudgeId: String,
        action: RecordNudgeActionRequest.NudgeActionType
    ) {
        // The subscriber gets the event before the analytics call is made.
        nudgeResolvedSubject.onNext(NudgeResolved(NudgeAction.START_COMPOSER, nudgeId, draftTweet))
        trackNudgeAction(action, nudgeId)
    }

    private fun resolveSendTweet(manager: VisibilityControls) {
        // Unlike cancel and revise, sending does not reset follow state or call onAccept; it logs
        // SendTweet, passes the draft on with the flag set to true, and then hides the nudge.
        runWithPendingNudge { nudgeId, pendingDraftTweet, _, _ ->
            trackNudgeAction(
                RecordNudgeActionRequest.NudgeActionType.SendTweet, nudgeId
            )
            sendTweetDelegate.fetchNudgeDraft(
                userIdentifier,
                pendingDraftTweet,
                true
            )
            manager.hide()
        }
    }

    // Runs the action only while a complete nudge is pending.
    private fun runWithPendingNudge(action: (String, MessageItem, UserIdentifier, Long) -> Unit) {
        // If any field is null the action is skipped silently, and no analytics are sent.
        val nudgeId = pendingNudgeId ?: return
        val pendingDraftTweet = pendingDraftTweet ?: return
        val pendingUser = pendingUser ?: return
        val pendingTimestamp = pendingTimestamp ?: return; action(
        nudgeId,
        pendingDraftTweet,
        pendingUser,
        pendingTimestamp
    )
    }

    /**
     * subscribeOn only sets where the subscription is made; onNext still runs on whatever thread
     * calls startComposer or onDismissActivity.
     */
    fun observeNudgeResolved(): Observable<NudgeResolved> =
        nudgeResolvedSubject.subscribeOn(UiSchedulers.mainThread())

    private fun cancelTweet(manager: VisibilityControls) {
        runWithPendingNudge { nudgeId, pendingDraftTweet, pendingUser, pendingTimestamp ->
            BackgroundExecutor.submit({
                discardDraft(pendingDraftTweet)
                draftsDatabaseHelper.saveDraft(pendingDraftTweet.startTime, UriNotifier(context.contentResolver), true)
            }, ioScheduler)
            trackNudgeAction(
                RecordNudgeActionRequest.NudgeActionType.CancelTweet,
                nudgeId
            )
            trackComposerAction(
                NudgeResultRequest.NudgeResultType.CancelComposer,
                nudgeId
            )
            manager.hide()
            tweetUploadTracker.updateFollowState(pendingDraftTweet.startTime, false)
            tweetUploadNotifier.onAccept(pendingUser, pendingTimestamp)
        }
    }

    override fun onSendTweet(manager: VisibilityControls) {
        resolveSendTweet(manager)
    }

    override fun onDismiss(manager: VisibilityControls) {
        // The feedback callbacks log against the nudge's pending user, while trackNudgeAction uses
        // the constructor's userIdentifier. None of them hide the nudge.
        runWithPendingNudge { nudgeId, _, pendingUser, _ ->
            replyNudgeAnalyticsHelper.logNudgeAction(
                pendingUser,
                nudgeId,
                UserFeedbackAction.Dismiss
            )
        }
    }

    override fun onGotItWrongYes(manager: VisibilityControls) {
        runWithPendingNudge { nudgeId, _, pendingUser, _ ->
            replyNudgeAnalyticsHelper.logNudgeAction(
                pendingUser,
                nudgeId,
                UserFeedbackAction.GotItWrongYes
            )
        }
    }

    override fun onShown(manager: VisibilityControls) {
        // Needs only the nudge id, so the impression is recorded even when the other pending
        // fields are still null.
        pendingNudgeId?.let {
            replyNudgeAnalyticsHelper.recordImpression(userIdentifier, it, PromptKind.Nudge)
        }
    }

    override fun onBackPressed(manager: VisibilityControls) {
        submitNudgeChoice(manager, true)
    }

    override fun onMoreInfo(manager: VisibilityControls) {
        runWithPendingNudge { nudgeId, _, _, _ ->
            trackNudgeAction(
                RecordNudgeActionRequest.NudgeActionType.MoreInfo,
                nudgeId
            )
        }
    }

    override fun onDismissActivity(manager: VisibilityControls) {
        // Emits the event without hiding the nudge or logging anything.
        runWithPendingNudge { nudgeId, draftTweet, _, _ ->
            nudgeResolvedSubject.onNext(NudgeResolved(NudgeAction.DISMISS_ACTIVITY, nudgeId, draftTweet))
        }
    }

    override fun onCancelTweet(manager: VisibilityControls) {
        cancelTweet(manager)
    }

    override fun onIdle(manager: VisibilityControls) {
        // no-op
    }

    override fun onGotItWrongNo(manager: VisibilityControls) {
        runWithPendingNudge { nudgeId, _, pendingUser, _ ->
            replyNudgeAnalyticsHelper.logNudgeAction(
                pendingUser,
                nudgeId,
                UserFeedbackAction.GotItWrongNo
            )
        }
    }

    override fun onReviseTweet(manager: VisibilityControls) {
        submitNudgeChoice(manager)
    }

    /**
     * Overwrites all four fields at once; a second call replaces the earlier nudge entirely.
     */
    fun setPendingNudge(nudgeId: String, draftTweet: MessageItem, userIdentifier: UserIdentifier, timestamp: Long) {
        pendingNudgeId = nudgeId
        pendingDraftTweet = draftTweet
        pendingUser = userIdentifier
        pendingTimestamp = timestamp
    }

    /**
     * A function object that is passed to runWithPendingNudge; it holds the presenter so it can
     * reach its private members.
     */
    private class ReviseOrBackHandler(
        private val manager: VisibilityControls,
        private val outer: DraftNudgePresenter,
        private val backButtonPressed: Boolean
    ) : (String, MessageItem, UserIdentifier, Long) -> Unit {
        override fun invoke(nudgeId: String, draftTweet: MessageItem, user: UserIdentifier, timestamp: Long) {
            // The nudge is hidden first. The preview deletion is queued on ioScheduler, so it may
            // still be running when the composer event goes out.
            manager.hide()
            BackgroundExecutor.submit({ outer.discardDraft(draftTweet) }, outer.ioScheduler)
            outer.startComposer(
                draftTweet,
                nudgeId,
                if (backButtonPressed) RecordNudgeActionRequest.NudgeActionType.BackButtonPressed else RecordNudgeActionRequest.NudgeActionType.ReviseTweet
            )
            outer.tweetUploadTracker.updateFollowState(draftTweet.startTime, false)
            outer.tweetUploadNotifier.onAccept(user, timestamp)
        }
    }
}

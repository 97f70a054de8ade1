/*
 * For a draft, it shows the undo nudge, starts its countdown and asks the timer to delete the
 * draft, all keyed by the draft's start time, then logs that the nudge was shown. logUndoSendShown
 * is a separate log call for callers to use.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

open class UndoSendController(
    private val undoNudgePresenter: UndoNudgePresenter,
    private val undoSendTimer: UndoSendTimer
) {

    fun undoSend(userIdentifier: UserIdentifier, draftTweet: MessageItem) {
        undoNudgePresenter.show(userIdentifier, draftTweet)
        undoNudgePresenter.startCountdown(draftTweet.startTime)
        undoSendTimer.deleteDraft(draftTweet.startTime)
        logUndoNudgeShown(draftTweet.startTime)
    }

    fun logUndoSendShown(startTime: Long) {
        UndoEventScribe.logEvent(ScribeEvents.UndoSend.undoSendShown(), startTime, SubscriptionFeatures.defaultFeatures())
    }

    private fun logUndoNudgeShown(startTime: Long) {
        UndoEventScribe.logEvent(ScribeEvents.UndoSend.undoNudgeShown(), startTime, SubscriptionFeatures.defaultFeatures())
    }
}

/*
 * Sends nudge scribe events. Every method builds a scribe item carrying the nudge id with item
 * type 0 and maps its enum argument to an element string. It then assembles a five-part event name
 * and hands the resulting client event log to the shared log handler for the given user.
 * Impressions vary the first name part by surface, while actions and results vary the last part.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

object NudgeScribeLogger : NudgeImpressionRecorder {

    override fun recordImpression(
        userIdentifier: UserIdentifier,
        nudgeId: String,
        impressionSurface: PromptKind,
        impressionId: String?,
        detail: String?
    ) {
        val item = ScribeItem.Builder()
            .setNudgeId(nudgeId)
            .setItemType(0)
            .build()

        // impressionId is set on the already built item only when one is given; otherwise it stays
        // unset.
        if (impressionId != null) {
            item.impressionId = impressionId
        }

        // The when is an expression over the enum, so adding a PromptKind constant fails
        // compilation until it gets a branch here; the same holds for the other mappings below.
        val scribeElement = when (impressionSurface) {
            PromptKind.MoreInfo -> "nudge_more_info"
            PromptKind.Nudge -> "nudge"
            PromptKind.Feedback -> "nudge_feedback"
            PromptKind.Education -> "nudge_education"
        }

        // For example, Feedback with a null detail yields the parts nudge_feedback, dialog, empty,
        // empty, impression.
        val eventName = EventName.of(
            scribeElement,
            "dialog",
            "",
            detail ?: "",
            "impression"
        )

        val log = ClientEventLog(userIdentifier, eventName)
            .setItem(item)

        AbstractLogHandler.getInstance().log(userIdentifier, log)
    }

    /**
     * Logs a user action inside the more-info dialog; for example, GotItWrongYes gives
     * nudge_more_info, dialog, empty, action, got_it_wrong_yes.
     */
    fun logMoreInfoAction(
        userIdentifier: UserIdentifier,
        nudgeId: String,
        nudgeActionType: UserFeedbackAction
    ) {
        val item = ScribeItem.Builder()
            .setNudgeId(nudgeId)
            .setItemType(0)
            .build()

        val scribeElement = when (nudgeActionType) {
            UserFeedbackAction.Back -> "back"
            UserFeedbackAction.GotItWrongYes -> "got_it_wrong_yes"
            UserFeedbackAction.GotItWrongNo -> "got_it_wrong_no"
            UserFeedbackAction.Dismiss -> "dismiss"
        }

        val eventName = EventName.of(
            "nudge_more_info",
            "dialog",
            "",
            "action",
            scribeElement
        )

        val log = ClientEventLog(userIdentifier, eventName)
            .setItem(item)

        AbstractLogHandler.getInstance().log(userIdentifier, log)
    }

    /**
     * Logs a user action on the main nudge dialog, under the nudge element with action as the
     * fourth part.
     */
    fun logNudgeAction(
        userIdentifier: UserIdentifier,
        nudgeId: String,
        nudgeActionType: RecordNudgeActionRequest.NudgeActionType
    ) {
        val item = ScribeItem.Builder()
            .setNudgeId(nudgeId)
            .setItemType(0)
            .build()

        val scribeElement = when (nudgeActionType) {
            RecordNudgeActionRequest.NudgeActionType.SendTweet -> "send"
            RecordNudgeActionRequest.NudgeActionType.ReviseTweet -> "revise"
            RecordNudgeActionRequest.NudgeActionType.DismissNudge -> "dismiss"
            RecordNudgeActionRequest.NudgeActionType.CancelTweet -> "cancel"
            RecordNudgeActionRequest.NudgeActionType.CloseApp -> "close_app"
            RecordNudgeActionRequest.NudgeActionType.NudgeNotShown -> "not_shown"
            RecordNudgeActionRequest.NudgeActionType.BackButtonPressed -> "back"
            RecordNudgeActionRequest.NudgeActionType.MoreInfo -> "more_info"
            RecordNudgeActionRequest.NudgeActionType.Expand -> "expand"
            RecordNudgeActionRequest.NudgeActionType.Collapse -> "collapse"
        }

        val eventName = EventName.of(
            "nudge",
            "dialog",
            "",
            "action",
            scribeElement
        )

        val log = ClientEventLog(userIdentifier, eventName)
            .setItem(item)

        AbstractLogHandler.getInstance().log(userIdentifier, log)
    }

    /**
     * Logs how the compose flow ended after a nudge, under the result component.
     */
    fun logNudgeResult(
        userIdentifier: UserIdentifier,
        nudgeId: String,
        nudgeResultType: NudgeResultRequest.NudgeResultType,
        createdTweetId: Long?
    ) {
        val itemBuilder = ScribeItem.Builder()
            .setNudgeId(nudgeId)
        // The tweet id is attached only when a tweet was created; for example, CancelComposer with
        // a null id logs no tweet id.
        createdTweetId?.let { itemBuilder.setTweetId(it) }
        itemBuilder.setItemType(0)
        val item = itemBuilder.build()

        val scribeElement = when (nudgeResultType) {
            NudgeResultRequest.NudgeResultType.SentTweet -> "sent"
            NudgeResultRequest.NudgeResultType.SaveTweetToDrafts -> "save"
            NudgeResultRequest.NudgeResultType.CancelComposer -> "cancel"
            NudgeResultRequest.NudgeResultType.CloseApp -> "close_app"
            NudgeResultRequest.NudgeResultType.TweetSentWithoutShowingNudge -> "sent_no_nudge"
        }

        val eventName = EventName.of(
            "nudge",
            "dialog",
            "",
            "result",
            scribeElement
        )

        val log = ClientEventLog(userIdentifier, eventName)
            .setItem(item)

        AbstractLogHandler.getInstance().log(userIdentifier, log)
    }
}

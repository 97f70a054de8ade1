/*
 * Sends nudge impressions, actions and results to analytics, checking the
 * nudges_android_util_use_scribe feature switch for the given user on each call to decide whether
 * NudgeScribeLogger is used. Impressions go only to NudgeScribeLogger, so nothing is recorded for
 * them when the switch is off. The action, user-action and result methods also always log to
 * NudgeLogger, so they reach both loggers when the switch is on and only NudgeLogger when it is
 * off.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Reports the analytics when nudges are shown or interacted with by the user.
 */
class NudgeAnalyticsReporter : NudgeImpressionRecorder {
    override fun recordImpression(
        userIdentifier: UserIdentifier,
        nudgeId: String,
        impressionSurface: PromptKind,
        promptText: String?,
        promptSubtext: String?
    ) {
        // With the switch off the impression is dropped, because this method has no NudgeLogger
        // call.
        if (FeatureSwitches.get(userIdentifier).getBoolean("nudges_android_util_use_scribe")) {
            NudgeScribeLogger.recordImpression(
                userIdentifier,
                nudgeId, impressionSurface,
                promptText, promptSubtext
            )
        }
    }

    /**
     * Logs the nudge action
     */
    fun logNudgeAction(
        userIdentifier: UserIdentifier,
        nudgeId: String,
        nudgeActionType: UserFeedbackAction
    ) {
        // On the scribe side this action is recorded through logMoreInfoAction.
        if (FeatureSwitches.get(userIdentifier).getBoolean("nudges_android_util_use_scribe")) {
            NudgeScribeLogger.logMoreInfoAction(userIdentifier, nudgeId, nudgeActionType)
        }

        // Runs whether or not the switch is on, and records the action type through logImpression.
        NudgeLogger.logImpression(userIdentifier, nudgeId, nudgeActionType)
    }

    /**
     * Logs an action the user took on the nudge.
     */
    fun logNudgeUserAction(
        userIdentifier: UserIdentifier,
        nudgeId: String,
        nudgeActionType: NudgeActionType
    ) {
        if (FeatureSwitches.get(userIdentifier).getBoolean("nudges_android_util_use_scribe")) {
            NudgeScribeLogger.logNudgeAction(userIdentifier, nudgeId, nudgeActionType)
        }

        // Runs regardless of the switch, so the action is always reported to NudgeLogger.
        NudgeLogger.logAction(userIdentifier, nudgeId, nudgeActionType)
    }

    /**
     * Logs the result of the action user took after interacting with nudge.
     */
    fun logNudgeResult(
        userIdentifier: UserIdentifier,
        nudgeId: String,
        nudgeResultType: NudgeResultType,
        createdTweetId: Long?
    ) {
        // createdTweetId may be null, and it is passed unchanged to both loggers.
        if (FeatureSwitches.get(userIdentifier).getBoolean("nudges_android_util_use_scribe")) {
            NudgeScribeLogger.logNudgeResult(userIdentifier, nudgeId, nudgeResultType, createdTweetId)
        }

        NudgeLogger.logResult(userIdentifier, nudgeId, nudgeResultType, createdTweetId)
    }
}

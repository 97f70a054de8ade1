/*
 * Declares how a nudge impression is recorded; publicId and experiment default to null.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * For logging a nudge impression
 */
interface NudgeImpressionRecorder {
    /**
     * Record a nudge impression
     */
    fun recordImpression(
        userId: UserIdentifier,
        nudgeId: String,
        promptKind: PromptKind,
        publicId: String? = null,
        experiment: String? = null
    )

    /**
     * Its default body is empty, so implementers that do not override it ignore the call.
     */
    fun validateNudgeAction(userIdentifier: UserIdentifier, nudgeId: String, nudgeActionType: UserFeedbackAction) {
    }
}

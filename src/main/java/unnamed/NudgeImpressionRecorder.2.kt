package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * A null impressionId leaves the item unchanged, and a null detail is logged as an empty name
 * part.
 */
interface NudgeImpressionRecorder {
    /**
     * Records an impression event for a nudge surface.
     *
     * @param userIdentifier the user context to log against
     * @param nudgeId the ID of the nudge being presented
     * @param impressionSurface the surface type being shown to the user
     * @param impressionId optional value set on the scribe item
     * @param detail optional component of the event name
     */
    fun recordImpression(
        userIdentifier: UserIdentifier,
        nudgeId: String,
        impressionSurface: PromptKind,
        impressionId: String?,
        detail: String?
    )
}

/*
 * Closed set of actions on a user profile; each subclass carries only the data its action needs,
 * mostly just a username. Dismissed is a data-free singleton.
 */
package unnamed

sealed class ProfileAction {
    /**
     * userId is a Long here but a String in OpenDMConversation and ReportUser, so callers must
     * convert between them.
     */
    data class OpenUserProfile(
        val username: String,
        val userId: Long
    ) : ProfileAction()

    data class OpenDMConversation(
        val userId: String
    ) : ProfileAction()

    /**
     * roomId is the only nullable field among these actions; the two booleans choose extra UI
     * after reporting.
     */
    data class ReportUser(
        val userId: String,
        val username: String,
        val roomId: String?,
        val startedAt: Long,
        val showLeaveSpaceButton: Boolean,
        val showReportToast: Boolean
    ) : ProfileAction()

    data class ConfirmBlock(
        val username: String
    ) : ProfileAction()

    data class ConfirmUnfollow(
        val username: String
    ) : ProfileAction()

    data class ConfirmUnfollowPending(
        val username: String
    ) : ProfileAction()

    data class ConfirmUnblock(
        val username: String
    ) : ProfileAction()

    data class ConfirmRemoveAsCohost(
        val username: String
    ) : ProfileAction()

    data class ConfirmRemoveAsSpeaker(
        val username: String
    ) : ProfileAction()

    data class OpenColorPicker(
        val emojiType: EmojiType
    ) : ProfileAction()

    object Dismissed : ProfileAction()
}

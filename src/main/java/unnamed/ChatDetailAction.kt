/*
 * Every user action from the chat detail and space screens belongs to one sealed hierarchy, so a
 * consumer can match all of them exhaustively with a when expression. Actions with no data are
 * singleton objects. The data classes carry the one value the handler needs, such as a panel type,
 * a reaction option, edited text or the content to delete.
 */
package unnamed

/**
 * User actions that the screen can emit.
 */
sealed class ChatDetailAction : EmptyMarker7 {
    object AddParticipantsClicked : ChatDetailAction()
    object BlockClicked : ChatDetailAction()
    object ClearConversationClicked : ChatDetailAction()
    /**
     * This is a separate action from DeleteConversationClicked, so the first click and the later
     * confirmation reach the handler as distinct events.
     */
    object ConfirmedDeleteConversation : ChatDetailAction()
    object DeleteConversationClicked : ChatDetailAction()
    object EditAvatarClicked : ChatDetailAction()
    object EditNameClicked : ChatDetailAction()
    object LeaveConversationClicked : ChatDetailAction()
    object MuteClicked : ChatDetailAction()
    object NotificationSettingsClicked : ChatDetailAction()
    object ReportClicked : ChatDetailAction()
    object SeeAllParticipantsClicked : ChatDetailAction()
    object SharedContentClicked : ChatDetailAction()
    object UnblockClicked : ChatDetailAction()
    object ViewProfileClicked : ChatDetailAction()

    // The space screen's clicks.
    object ClipClicked : ChatDetailAction()
    object DismissRequested : ChatDetailAction()
    object EndOrLeaveClicked : ChatDetailAction()
    object InfoClicked : ChatDetailAction()
    object LeaveClicked : ChatDetailAction()
    object MicClicked : ChatDetailAction()
    object ParticipantsClicked : ChatDetailAction()
    object ReactionToggleClicked : ChatDetailAction()
    object ResetClicked : ChatDetailAction()
    object ShowRequestsClicked : ChatDetailAction()
    object SpeakerRequestClicked : ChatDetailAction()

    /**
     * Carries the SettingsPanel whose button was pressed.
     */
    data class ActionButtonClicked(
        val actionType: SettingsPanel
    ) : ChatDetailAction()

    /**
     * Carries the exact SpaceShareContent item to delete, so the handler does not have to look it
     * up again.
     */
    data class ConfirmedDeleteSharedContent(val content: SpaceShareContent) : ChatDetailAction()

    /**
     * Carries the edited description as a plain String.
     */
    data class DescriptionUpdated(
        val description: String
    ) : ChatDetailAction()

    /**
     * The click and long-click actions carry the same ReactionOption payload, so a consumer can
     * tell them apart only by their subclass.
     */
    data class SettingsButtonClicked(
        val settingsType: ReactionOption
    ) : ChatDetailAction()

    data class SettingsButtonLongClicked(
        val settingsType: ReactionOption
    ) : ChatDetailAction()
}

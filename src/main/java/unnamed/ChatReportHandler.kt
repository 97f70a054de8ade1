/*
 * Reports a chat message and then silences its author. When the message carries both a language
 * value and a session id, it binds the message with the report reason, blocks both ids, posts a
 * local moderation prompt naming the author, and asks the delegate to mute that session in the
 * broadcast.
 */
package unnamed

import tv.periscope.model.chat.Message
import tv.periscope.model.chat.MessageType

object ChatReportHandler {

    fun reportMessage(
        reportedMessage: Message,
        reportReason: MessageType.ReportType,
        broadcastId: String,
        chatPresenter: ChatMessageView,
        chatMessageContainerPresenter: ChatView2,
        blockedIdProvider: BlockedIdProvider,
        muteUserDelegate: MuteUserDelegate
    ) {
        // A message lacking either id is ignored. One with a null username is still bound to the
        // presenter, but nothing is blocked, prompted or muted.
        if (reportedMessage.language != null && reportedMessage.sessionId != null) {
            chatPresenter.bindMessage(reportedMessage, reportReason)
            val userId = reportedMessage.language ?: return
            val sessionId = reportedMessage.sessionId ?: return
            val handle = reportedMessage.username ?: return

            blockedIdProvider.addBlockedId(userId)
            blockedIdProvider.addBlockedSessionId(sessionId)
            chatMessageContainerPresenter.addMessage(Message.localPromptModeration(handle))
            muteUserDelegate.muteUser(broadcastId, sessionId, userId)
        }
    }

    interface MuteUserDelegate {
        fun muteUser(broadcastId: String?, sessionId: String, userId: String)
    }
}

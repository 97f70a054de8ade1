/*
 * Decides whether a chat message may be muted by combining a reporter cache, the viewer's
 * moderator status and a participant cache.
 */
package unnamed

import tv.periscope.model.chat.Message

class MutedMessageFilter(
    private val mutedMessagesCache: ReporterRegistry,
    private val viewerModeratorStatusDelegate: ViewerModeratorStatus,
    private val userCache: ParticipantManager,
) : ChatMessageBinder.MutabilityDelegate {
    /**
     * Returns true only when language and sessionId are both non-null, no reporters exist under
     * that language, the viewer is a moderator, and no pending entry exists for sessionId. A null
     * in either field yields false.
     */
    override fun isMutable(message: Message): Boolean =
        message.language
            ?.let { lang ->
                message.sessionId?.let { sessionId ->
                    !mutedMessagesCache.hasReporters(lang) &&
                        viewerModeratorStatusDelegate.isViewerModerator &&
                        !userCache.hasPending(sessionId)
                }
            }
            ?: false
}

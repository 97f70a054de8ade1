/*
 * Wraps another SafetyActionsDelegate and forwards each call to it unchanged. After blocking or
 * reporting a user, it also notifies the optional analytics delegate using the sheet source and
 * menu action fixed at construction. Reporting a message is forwarded without any analytics.
 */
package unnamed

import tv.periscope.model.chat.Message
import tv.periscope.model.chat.MessageType

class ProfileSafetyActionsDelegate(
    private val profileAnalyticsDelegate: ProfileAnalytics?,
    private val safetyActionsDelegate: SafetyActionsDelegate,
    private val profileSheetSource: ProfileAnalytics.BroadcastRole,
    private val actionLocation: ProfileAnalytics.MenuAction
) : SafetyActionsDelegate {

    override fun onBlockUser(userId: String, username: String?) {
        safetyActionsDelegate.onBlockUser(userId, username)
        // Analytics runs after the wrapped block call, and is skipped entirely when no analytics
        // delegate was given.
        profileAnalyticsDelegate?.onActionClicked(profileSheetSource, actionLocation)
    }

    override fun onReportUser(
        userId: String,
        username: String?,
        sessionId: String?,
        avatarUrl: String?,
        reportedMessage: Message?,
        blockSource: SafetyActionsDelegate.BlockSource
    ) {
        safetyActionsDelegate.onReportUser(
            userId,
            username,
            sessionId,
            avatarUrl,
            reportedMessage,
            blockSource
        )
        // Reporting a user logs onRoleSelected with only the source, not onActionClicked as
        // blocking does.
        profileAnalyticsDelegate?.onRoleSelected(profileSheetSource)
    }

    override fun onReportMessage(
        reportedMessage: Message,
        reportReason: MessageType.ReportType,
        broadcastId: String
    ) {
        safetyActionsDelegate.onReportMessage(reportedMessage, reportReason, broadcastId)
    }
}

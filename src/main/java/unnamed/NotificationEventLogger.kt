/*
 * Turns a notification and an action string into a ClientEventLog under the notification and
 * status_bar namespace, with the primary channel. It adds an event target only for opening
 * actions, a direct-message type for DM notifications, and a follow relationship worked out from
 * the sender and the recipient. getInstance builds a new logger on every call.
 */
package unnamed

class NotificationEventLogger : DialogCreator<NotificationInfo, String, ClientEventLog> {
    override fun create(
        notificationInfo: NotificationInfo,
        action: String
    ): ClientEventLog {
        val notificationType = notificationInfo.notificationType
        val clientEventLog = ClientEventLog(notificationInfo.owner)
            .setEventNamespace(EventNamespace.create("notification", "status_bar", "", notificationType, action))
            .setSourceContext(notificationInfo.sourceContext)
            .setEventData(notificationInfo.eventData)
            .setClientInitiator(2) as ClientEventLog
        // Only "open" and "background_open" attach the target, so any other action leaves it unset
        // even when eventTarget is present.
        if (notificationInfo.eventTarget != null && (action == "open" || action == "background_open")) {
            clientEventLog.setEventTarget(notificationInfo.eventTarget!!)
        }
        // A group DM maps to 1 and a one-to-one DM maps to 0. Any other notification type leaves
        // the DM type unset.
        if (notificationInfo.notificationType == "group_direct_message") {
            clientEventLog.setDirectMessageType(1)
        } else if (notificationInfo.notificationType == "direct_message") {
            clientEventLog.setDirectMessageType(0)
        }
        clientEventLog.setFollowRelationship(getFollowRelationship(notificationInfo)).setNotificationChannel("primary")
        return clientEventLog
    }

    /**
     * Returns "not_applicable" unless both sender and recipient are present. For example,
     * sender.following true with recipient.following false gives "follows", both true gives
     * "mutuals", and both false gives "none".
     */
    private fun getFollowRelationship(notificationInfo: NotificationInfo): String {
        val users = notificationInfo.users
        val sender = if (users == null) null else users.sender
        val recipient = if (users == null) null else users.recipient
        var followRelationship = "not_applicable"
        if (sender != null && recipient != null) {
            followRelationship = if (sender.following && recipient.following) {
                "mutuals"
            } else if (sender.following) {
                "follows"
            } else if (recipient.following) {
                "followed_by"
            } else {
                "none"
            }
        }
        return followRelationship
    }

    companion object {
        @JvmStatic
        fun getInstance(): NotificationEventLogger {
            return NotificationEventLogger()
        }
    }
}

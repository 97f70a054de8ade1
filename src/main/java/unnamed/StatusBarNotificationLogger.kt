package unnamed

class StatusBarNotificationLogger {

    /**
     * Logs an interaction with the group or group item
     *
     * @param info - Information about the notification.
     * @param action - the name of the action
     */
    fun logStatusBarClick(info: NotificationInfo, action: String) {
        val pushType = info.pushType
        val eventName = "notification"

        // The namespace is notification, status_bar, an empty part, the push type and the action.
        // It is logged for the recipient and carries the target id.
        val scribeLog = ClientEventLog(info.recipient).setEventName(
            EventNamespace.create(eventName, "status_bar", "", pushType, action)
        ).withTargetId(info.targetId)

        AbstractLogHandler.get().log(info.recipient, scribeLog)
    }

    /**
     * Logs an interaction with the group summary or group item
     *
     * @param info - Information about the notification.
     * @param actionName - the name of the action
     */
    fun logStatusBarAction(
        info: NotificationInfo,
        actionName: String,
        importance: Double = 0.0,
        channelId: Int = 0,
        channelIndex: Int = 0,
        conversationId: String? = null,
        summaryActionString: String? = null
    ) {
        // Group details travel as a scribe item. When callers omit them, the defaults of 0 and
        // null are sent as they are.
        val groupInfo = ScribeItem()

        groupInfo.notificationDetails = NotificationGroupInfo(importance, channelId, channelIndex, conversationId, summaryActionString)

        val pushType = info.pushType
        val eventName = "notification"

        // Same namespace and target id as logStatusBarClick; only the attached group item differs.
        val scribeLog = ClientEventLog(info.recipient)
            .setEventName(
                EventNamespace.create(eventName, "status_bar", "", pushType, actionName)
            )
            .withTargetId(info.targetId)
            .addItem(groupInfo)

        AbstractLogHandler.get().log(info.recipient, scribeLog)
    }
}

/*
 * Contract for reading and changing stored notifications, where each call returns an AsyncValue or
 * AsyncAction rather than a direct result. Reads filter by id, conversation, group, visibility or
 * recency, or give the unread count. Writes save one notification, delete by ids or by
 * conversation, or clear everything.
 */
package unnamed

interface NotificationRepository {
    fun observeUnreadCount(): AsyncValue<Int>
    fun observeNotificationsById(notificationId: Long): AsyncValue<List<NotificationInfo>>
    fun observeAllNotifications(): AsyncValue<List<NotificationInfo>>
    fun getConversationNotifications(conversationId: String): AsyncValue<List<NotificationInfo>>
    fun observeConversationNotifications(conversationId: String): AsyncValue<List<NotificationInfo>>
    fun observeGroupNotifications(groupId: String): AsyncValue<List<NotificationInfo>>
    fun observeLatestNotifications(): AsyncValue<List<NotificationInfo>>
    fun observeNotificationsByVisibility(showing: Boolean): AsyncValue<List<NotificationInfo>>
    fun saveNotification(notificationInfo: NotificationInfo): AsyncValue<NotificationInfo>
    fun deleteNotifications(notificationIds: List<Long>): AsyncAction
    fun deleteConversationNotifications(conversationId: String): AsyncAction
    fun clearAllNotifications(): AsyncAction
}

/*
 * Carries a notification's type, id and emoji; any of them may be null.
 */
package unnamed

class NotificationContent(
    val notificationType: MessageActionType?,
    val notificationId: String?,
    val notificationEmoji: EmojiIcon?
) {

}

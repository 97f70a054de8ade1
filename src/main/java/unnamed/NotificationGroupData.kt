package unnamed

/**
 * A notification channel group as the server describes it: its id, shown name and description.
 */
data class NotificationGroupData(
    val id: String,
    val name: String,
    val description: String?
)

typealias NotificationChannelGroupModel = NotificationGroupData

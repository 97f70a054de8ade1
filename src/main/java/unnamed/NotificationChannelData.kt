package unnamed

/**
 * A notification channel as the server describes it; importance is Android's channel importance.
 */
data class NotificationChannelData(
    val id: String,
    val name: String,
    val importance: Int,
    val lightsEnabled: Boolean,
    val vibrationEnabled: Boolean,
    val sound: SoundMode
)

typealias NotificationChannelModel = NotificationChannelData

/**
 * A channel's sound: the system's default notification sound, or none.
 */
enum class SoundMode {
    DEFAULT,
    NONE
}

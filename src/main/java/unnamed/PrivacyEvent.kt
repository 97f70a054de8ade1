/*
 * Lists the actions a privacy sheet can emit: three click events that carry a privacy control
 * value, two of which also carry a description and a flag, and three payload-free objects for
 * dismissing, showing and closing the sheet.
 */
package unnamed

sealed class PrivacyEvent : ActionType {
    data class OpenAudioSpaceClicked(
        val privacyControls: Int,
        val description: kotlin.String,
        val isSpaceAvailableForReplay: Boolean
    ) : PrivacyEvent()

    data class ScheduleRoomClicked(
        val privacyControls: Int,
        val description: kotlin.String,
        val isRecording: Boolean
    ) : PrivacyEvent()

    data class PrivacyItemClicked(
        val privacyControls: Int
    ) : PrivacyEvent()

    object DismissClicked : PrivacyEvent()
    object ShowPrivacySheet : PrivacyEvent()
    object ClosePrivacySheet : PrivacyEvent()
}

/*
 * Closed set of effects for a space sheet. Simple signals are singletons, and the classes carry
 * text, icons, notification info, room ids or events. Because the set is sealed, a when over it
 * can be exhaustive.
 */
package unnamed

sealed class SpaceSheetEffect {
    object Idle : SpaceSheetEffect()
    object Loading : SpaceSheetEffect()
    /**
     * Plain classes such as this one compare by identity, so two instances with equal fields are
     * not equal; only the data class cases compare by value.
     */
    class MuteSpace(val isSpaceMuted: Boolean) : SpaceSheetEffect()
    object Cancel : SpaceSheetEffect()
    object Close : SpaceSheetEffect()
    class InviteButton(
        val text: String,
        val iconIdentifier: Int,
        val buttonAction: String,
        val inviteType: InviteType
    ) : SpaceSheetEffect()
    /**
     * buttonAction is private here, unlike in InviteButton, so code outside the class cannot read
     * it.
     */
    class NotificationInvite(
        val notificationInfo: NotificationInfo,
        val text: String,
        val iconIdentifier: Int,
        private val buttonAction: String,
        val inviteType: InviteType
    ) : SpaceSheetEffect()
    class TextWithNotification(
        val text: String,
        val notificationInfo: NotificationInfo
    ) : SpaceSheetEffect()

    class RoomSelected(val roomId: String) : SpaceSheetEffect()
    class ProfileImage(
        val profileImageUrl: String?,
        val isSpaceRecording: Boolean
    ) : SpaceSheetEffect()

    object Retry : SpaceSheetEffect()
    data class ConfirmEndSpace(val isSpaceRecording: Boolean) : SpaceSheetEffect()
    object Dismiss : SpaceSheetEffect()
    data class LaunchPostSurvey(val event: PostSurveyLaunchEvent) : SpaceSheetEffect()
    data class ShowRoomEndScreenView(val event: RoomEndScreenOpenEvent) : SpaceSheetEffect()
    object Reset : SpaceSheetEffect()
}

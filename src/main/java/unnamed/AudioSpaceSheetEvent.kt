/*
 * Sealed set of events a sheet can emit, so a `when` over them can cover every case; object cases
 * carry no data, while data classes carry the room id, user id or flags the handler needs to act.
 */
package unnamed

sealed class AudioSpaceSheetEvent {
    object Dismiss : AudioSpaceSheetEvent()
    data class ShowSettings(val settingsType: SettingsMenuOption) : AudioSpaceSheetEvent()
    data class ShareTweet(val roomId: String) : AudioSpaceSheetEvent()
    data class CopyLink(val roomId: String) : AudioSpaceSheetEvent()
    data class SendViaDm(val roomId: String) : AudioSpaceSheetEvent()
    object Back : AudioSpaceSheetEvent()
    object Cancel : AudioSpaceSheetEvent()
    data class OpenProfile(val userId: Long, val username: String) : AudioSpaceSheetEvent()
    data class OpenReplay(val roomId: String, val participants: Participants, val isEditingStartTime: Boolean, val fromSpacesTab: Boolean) : AudioSpaceSheetEvent()
    data class LaunchAnalytics(val roomId: String) : AudioSpaceSheetEvent()
    data class OpenEditSpaceNameView(val roomId: String, val title: String?, val topicIds: Set<String>) : AudioSpaceSheetEvent()
    data class ConfirmUnfollow(val userId: Long, val username: String) : AudioSpaceSheetEvent()
    /**
     * Has the same fields as ConfirmUnfollow, so only the type tells a handler which confirmation
     * to show.
     */
    data class ConfirmUnfollowPending(val userId: Long, val username: String) : AudioSpaceSheetEvent()
}

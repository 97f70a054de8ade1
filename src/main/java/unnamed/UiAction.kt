/*
 * Closed set of actions the UI can request, so a when over them can be exhaustive.
 */
package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem

/**
 * Cases that need no data are objects. Cases that need data carry it. ShowStartTimeUpdatedToast
 * carries the new time in milliseconds, and ConfirmUnfollow carries a username plus whether the
 * follow is still pending.
 */
internal sealed class UiAction {
    data class OpenEditSpaceNameView(val roomId: String, val title: String?, val topicIds: Set<String>) : UiAction()
    data class OpenReportSpace(val twitterUserId: String, val broadcastId: String, val startedAt: Long) : UiAction()
    object Dismiss : UiAction()
    object Back : UiAction()
    object Close : UiAction()
    object Retry : UiAction()
    data class ShareTweet(val roomId: String) : UiAction()
    data class CopyLink(val roomId: String) : UiAction()
    data class ShowStartTimeUpdatedToast(val newStartTimeMs: Long) : UiAction()
    object Cancel : UiAction()
    object Start : UiAction()
    data class ConfirmUnfollow(val username: String, val isPending: Boolean) : UiAction()
    data class ConfirmUnblock(val username: String) : UiAction()
    data class ShowSettings(val type: SettingsMenuOption) : UiAction()
    data class OpenProfileView(val userItem: RoomUserItem) : UiAction()
}

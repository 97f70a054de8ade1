/*
 * Lists the actions the share sheet can emit as a sealed hierarchy, so a when over a
 * ShareSheetAction can be checked for exhaustiveness. Actions without data are singleton objects,
 * and each one is compared by identity. The rest are data classes that hold the ids, names and
 * flags each action needs, and they compare by value.
 */
package unnamed

sealed class ShareSheetAction {
    object ShareSheetDismissed : ShareSheetAction()

    object ShareSheetOpened : ShareSheetAction()

    /**
     * hashtags may be null, which is a separate case from an empty list.
     */
    data class ShareTweet(val broadcastId: String, val hashtags: List<HashTag>?) : ShareSheetAction()

    data class ShareEntityTweet(val entityTweet: Tweet) : ShareSheetAction()

    data class CopyLink(val broadcastId: String) : ShareSheetAction()

    /**
     * Unlike CopyLink, this names its target by a numeric tweet id plus the host's username
     * instead of a broadcast id.
     */
    data class CopyEntityTweetLink(val tweetId: Long, val hostUsername: String) : ShareSheetAction()

    data class ShowPrivateReactionSent(val emojiType: EmojiType, val emojiColor: EmojiColor, val username: String) : ShareSheetAction()

    data class ShowPrivateReactionReceived(val username: String, val emoji: String) : ShareSheetAction()

    object ShowSpaceAudienceSheet : ShareSheetAction()

    object ShowReportSheet : ShareSheetAction()

    /**
     * Start and end times are milliseconds kept as given. The speaker and host fields are all
     * nullable, so a consumer must handle a clip with no known speaker or host.
     */
    data class OpenClipPreview(
        val roomId: String,
        val startTimeMs: Long,
        val endTimeMs: Long,
        val speakerAvatarUrL: String?,
        val speakerUserName: String?,
        val hostUserId: Long?,
        val hostUserName: String?,
        val title: String?
    ) : ShareSheetAction()

    data class OpenReportSpace(val twitterUserId: String, val broadcastId: String, val startedAt: Long, val showLeaveSpaceButton: Boolean) : ShareSheetAction()

    object ShowSharePrompt : ShareSheetAction()

    data class ShowEndAudioSpaceConfirmation(val isSpaceRecording: Boolean) : ShareSheetAction()

    object ShowRecordingSheet : ShareSheetAction()

    data class DeleteSharedContent(val content: SpaceShareContent) : ShareSheetAction()

    object ShowCohostSheet : ShareSheetAction()

    object ShowAudioSpaceSheet : ShareSheetAction()

    data class OpenCohostInviteView(val profileUrl: String?, val isSpaceRecording: Boolean) : ShareSheetAction()

    /**
     * Only periscopeId is optional; the user id and room id are always present.
     */
    data class ShowCohostSwitchToListeningView(val twitterUserId: String, val periscopeId: String?, val roomId: String) : ShareSheetAction()

    data class ShowRecordingNUX(val isHost: Boolean) : ShareSheetAction()

    object ShowSpaceSFAccess : ShareSheetAction()

    data class ShowSpaceEntityTweetedToaster(val tweetId: Long) : ShareSheetAction()

    data class ShowUnauthorizedRectification(val rectifyUrl: String) : ShareSheetAction()

    data class OpenRecordedSpaceSpeakerPrompt(val roomId: String) : ShareSheetAction()

    data class LaunchSpaceEntityTweet(val tweetId: Long) : ShareSheetAction()

    data class ShowSFAccessInfoSheet(val hostName: String?) : ShareSheetAction()
}

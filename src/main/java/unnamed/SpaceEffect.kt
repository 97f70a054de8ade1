package unnamed

/** One-off effects of the scheduled space's details screen, which its view carries out. */
sealed class SpaceEffect {
    object Dismiss : SpaceEffect()

    object ScheduleConfirmed : SpaceEffect()

    /** The record-audio permissions are to be asked for. */
    object PermissionRequired : SpaceEffect()

    data class CopyLink(val broadcastId: String) : SpaceEffect()

    data class SetTitle(val title: String) : SpaceEffect()

    data class ShareSpace(val title: String, val message: String, val startedAt: Long) : SpaceEffect()
}

package unnamed

/** What the scheduled space's details screen is asked to do: navigate, edit, share, or show an error. */
sealed class RoomScheduledSpaceDetailsAction {
    object Back : RoomScheduledSpaceDetailsAction()

    object Chat : RoomScheduledSpaceDetailsAction()

    object Edit : RoomScheduledSpaceDetailsAction()

    object Error : RoomScheduledSpaceDetailsAction()

    object Record : RoomScheduledSpaceDetailsAction()

    data class ShareUrl(val productName: String) : RoomScheduledSpaceDetailsAction()

    data class TitleChanged(val title: String) : RoomScheduledSpaceDetailsAction()
}

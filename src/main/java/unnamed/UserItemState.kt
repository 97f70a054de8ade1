/*
 * View state with an optional user item, a room type and an admin flag, all defaulted.
 */
package unnamed

data class UserItemState (
    val item: ListItem4.UserItem? = null,
    val roomType: RoomManagerType = RoomManagerType.CONSUMPTION,
    val hasAdminPrivileges: Boolean = false
) : ViewState2

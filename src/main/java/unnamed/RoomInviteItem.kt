/*
 * List row state for a room invite, with checked and invitable flags, convertible to a
 * ToggleSetting.
 */
package unnamed

data class RoomInviteItem(val roomInvite: RoomInvite, val isChecked: Boolean = false, val isInvitable: Boolean = true) {
    fun toModel() = ToggleSetting(roomInvite.setting)
}

/*
 * Immutable view state holding which room view the sheet shows, defaulting to Default; changes are
 * made by returning a copy.
 */
package unnamed

import com.twitter.rooms.subsystem.api.models.RoomViewType

data class RoomFragmentSheetViewState(
    val shownView: RoomViewType = RoomViewType.Default
) : EmptyMarker18 {
    fun withShownView(shownView: RoomViewType) =
        this.copy(shownView = shownView)
}

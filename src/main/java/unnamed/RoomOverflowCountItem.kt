package unnamed

/**
 * Marker to indicate overflowing number of rooms
 */
data class RoomOverflowCountItem(val count: Int, val roomId: String) : RoomListItem

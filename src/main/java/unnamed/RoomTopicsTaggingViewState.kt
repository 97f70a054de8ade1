/*
 * Screen state holding the room topics list, empty by default.
 */
package unnamed

data class RoomTopicsTaggingViewState(
    val topics: List<RoomTopicItem> = emptyList()
) : EmptyMarker18

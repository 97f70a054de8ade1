/*
 * Maps a fetch type code to an event element name and builds an EventName with the prefix. Codes 4
 * and 14 both map to get_newer, and unknown codes map to an empty element.
 */
package unnamed

fun toFetchEvent(eventElementPrefix: EventElementPrefix, fetchType: Int): EventName {
    val eventElement = when (fetchType) {
        4 -> "get_newer"
        1 -> "get_older"
        2 -> "pull_to_refresh"
        3 -> "get_initial"
        13 -> "navigate"
        6 -> "get_middle"
        14 -> "get_newer"
        else -> ""
    }
    return EventName.create(eventElementPrefix, eventElement)
}

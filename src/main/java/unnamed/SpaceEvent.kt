/*
 * Closed set of ActionType events: two fixed markers and a title change.
 */
package unnamed

sealed class SpaceEvent : ActionType {
    object Unspecified : SpaceEvent()

    object Unknown : SpaceEvent()

    data class SpaceNameChanged(val title: String) : SpaceEvent()
}

/*
 * Sealed state with one variant, Loaded, which carries a timeline id.
 */
package unnamed

sealed class TimelineState : EmptyMarker18 {
    data class Loaded(val timelineId: String) : TimelineState()
}

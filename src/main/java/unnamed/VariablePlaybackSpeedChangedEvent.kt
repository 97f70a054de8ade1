/*
 * Holds the playback speeds before and after a variable speed change.
 */
package unnamed

data class VariablePlaybackSpeedChangedEvent(
    val oldSpeed: PlaybackSpeed,
    val newSpeed: PlaybackSpeed
) : ViewBase

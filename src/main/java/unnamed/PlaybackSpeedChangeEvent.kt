/*
 * Playback event named "playback_speed_change" recording the speed before and after the change.
 */
package unnamed

class PlaybackSpeedChangeEvent
constructor(oldSpeed: PlaybackSpeed2, newSpeed: PlaybackSpeed2) : PlaybackEvent("playback_speed_change"), EventMarker {
    val oldSpeed: PlaybackSpeed2 = oldSpeed
    val newSpeed: PlaybackSpeed2 = newSpeed

    companion object
}

package unnamed

/**
 * An event of a media player's playback, such as a change of speed, under the name that it is
 * logged by ("playback_speed_change").
 */
abstract class PlaybackEvent(val name: String)

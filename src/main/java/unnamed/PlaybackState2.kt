/*
 * Enumerates a default, a playing and a paused playback state.
 */
package unnamed

enum class PlaybackState2 {
    @Suppress("unused") DEFAULT,
    PLAYING, PAUSED
}

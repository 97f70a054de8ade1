/*
 * Lists three playback modes: replay, autoplay and live.
 */
package unnamed

enum class PlaybackMode {
    REPLAY, AUTOPLAY, LIVE
}

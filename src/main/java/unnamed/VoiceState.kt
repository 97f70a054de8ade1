package unnamed

/**
 * Where the playback of a voice recording stands: none yet, playing, paused or stopped.
 */
enum class VoiceState {
    NONE,
    PLAYING,
    PAUSED,
    STOPPED
}

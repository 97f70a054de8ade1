/*
 * Read-only playback properties: stream quality, enabled flag, duration in milliseconds, volume
 * and mute state.
 */
package unnamed

interface PlaybackController4 {

    fun getStreamQuality(): StreamQuality
    fun isEnabled(): Boolean
    fun getDurationMillis(): Long
    fun getVolume(): Int
    fun isMuted(): Boolean
}

package unnamed

/**
 * Playback state of the video dock.
 *
 * @property [isMuted] Determines whether the video is muted.
 * @property [isPaused] Determines whether the video is paused.
 */
data class VideoDockPlaybackState(
    val isMuted: Boolean,
    val isPaused: Boolean
) {
    companion object {
        /**
         * Retrieves the default [VideoDockPlaybackState].
         */
        fun getDefault(): VideoDockPlaybackState {
            return DEFAULT_STATE
        }

        /**
         * getDefault always returns this single shared instance, which is unmuted and playing.
         */
        private val DEFAULT_STATE = VideoDockPlaybackState(
            isMuted = false,
            isPaused = false
        )
    }
}

/*
 * Playback is either paused, with a focus flag, or playing, and both track the seconds remaining.
 */
package unnamed

internal sealed class PlaybackState(open val secondsRemaining: Long) {
    data class Paused(override val secondsRemaining: Long, val isFocused: Boolean) : PlaybackState(secondsRemaining)
    data class Playing(override val secondsRemaining: Long) : PlaybackState(secondsRemaining)
}

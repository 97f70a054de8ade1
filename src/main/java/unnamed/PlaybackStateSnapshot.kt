/*
 * Immutable playback flags that default to not playing and muted.
 */
package unnamed

data class PlaybackStateSnapshot(
    val playing: Boolean = false,
    val muted: Boolean = true
)

/*
 * Immutable bundle of an attachment id, surface controller, total duration and playback state.
 */
package unnamed

data class AudioAttachment(
    val id: String,
    val avPlayerAttachment: SurfaceController,
    val totalDuration: Long,
    val state: PlaybackState,
)

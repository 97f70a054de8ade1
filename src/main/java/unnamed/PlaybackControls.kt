/*
 * Contract for a playback control view holder: state flags, a source URL, event listeners,
 * visibility calls and playback lifecycle calls.
 */
package unnamed

interface PlaybackControls : HeldViewHolder2 {
    val isPlaying: Boolean
    val isVisible: Boolean
    val isEnabled: Boolean
    val isMuted: Boolean

    fun setSource(sourceUrl: String)

    fun addListener(callback: Callback<PlaybackEvent>)

    fun show()

    fun hide()

    fun start()

    fun reset()

    fun stop()

    fun release()
}

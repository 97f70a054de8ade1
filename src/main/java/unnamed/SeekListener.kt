/*
 * Callbacks for a seek gesture: start, absolute seek, relative seek, cancel.
 */
package unnamed

interface SeekListener {
    fun onSeekStart()
    fun onSeekTo(startPoint: Long)
    fun onSeekBy(delta: Long)
    fun onCancel()
}

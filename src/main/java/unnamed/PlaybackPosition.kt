/*
 * Holds a millisecond position and forwards seek requests to an optional listener; with none set,
 * seeks return null.
 */
package unnamed

internal class PlaybackPosition {
    var position: Long = Milliseconds.toMillis()
    var listener: SeekListener? = null

    fun seekBackward(index: Int) = listener?.onSeekBackward(index)

    fun seekForward(index: Int) = listener?.onSeekForward(index)

    interface SeekListener {
        fun onSeekBackward(amount: Int)
        fun onSeekForward(amount: Int)
    }
}

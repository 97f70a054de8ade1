package unnamed

/**
 * A player's seeking: whether a seek is under way, and a seek to a position.
 */
interface TimeSeekController {
    fun isSeeking(): Boolean

    fun seekTo(position: Long)
}

package unnamed

/**
 * A view holder that is told the position that it shows.
 */
interface PositionAware {
    fun setIndex(index: Int)
}

package unnamed

/**
 * Fetches the previous and next indices.
 */
interface IndexProvider {
    /**
     * Both results are computed relative to the current index passed in.
     */
    fun getPreviousIndices(current: Int): IntArray
    fun getNextIndices(current: Int): IntArray
}

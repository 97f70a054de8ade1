package unnamed

interface Scrollable {

    fun canScroll(): Boolean

    fun scrollBy(delta: Float): Float

    /**
     * @param scrollPriority priority of the scroll operation
     * @param block scroll block to be executed
     */
    suspend fun scroll(scrollPriority: InputMode = InputMode.Default, block: suspend DimensionConverter.() -> Unit)
}

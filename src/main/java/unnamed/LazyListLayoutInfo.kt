package unnamed

/**
 * Size members are delegated to measureResult, and viewportStartOffset stays private.
 */
internal class LazyListLayoutInfo(
    val firstVisibleItem: LazyItem?,
    val firstVisibleItemScrollOffset: Int,
    val canScrollForward: Boolean,
    val consumedScroll: Float,
    val measureResult: SizedContent,
    override val visibleItemsInfo: List<ListItemInfo>,
    private val viewportStartOffset: Int,
    override val viewportEndOffset: Int,
    override val totalItemsCount: Int
) : LazyLayoutInfo, SizedContent by measureResult {
    /**
     * Returns a view of this layout info that exposes only the indices of the visible items
     * and the measure result.
     */
    fun toPublicLayoutInfo(): PublicLayoutInfo =
        object : PublicLayoutInfo, SizedContent by measureResult {
            // This is a getter, so every read maps visibleItemsInfo into new wrappers.
            override val visibleItems: List<Indexed>
                get() = visibleItemsInfo.map(::VisibleItemInfo)
        }
}

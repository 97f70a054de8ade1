package unnamed

/**
 * Adds a view configuration and pointer-scoped suspend blocks to density.
 */
interface ViewContext : DensityHolder {
    val viewConfiguration: ViewConfig

    /**
     * Runs [block] with a [PointerEventScope] receiver and returns its result.
     */
    suspend fun <R> withViewScope(
        block: suspend PointerEventScope.() -> R
    ): R
}

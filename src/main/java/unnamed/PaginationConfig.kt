package unnamed

/**
 * Convenient class that stores all the properties for manual pagination.
 */
data class PaginationConfig(
    val onPageDown: () -> Unit = noOpAction,
    val pageDownPrefetchDistance: Int = 1,
    val onPageUp: () -> Unit = noOpAction,
    val pageUpPrefetchDistance: Int = 1,
    val onRefresh: () -> Unit = noOpAction
)

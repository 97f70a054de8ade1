package unnamed

/**
 * Convenient class that stores all the properties for manual pagination.
 */
data class PaginationConfig(
    val onPageDown: Thunk<UnitValue> = NoOpActionHolder.noOpAction,
    val pageDownPrefetchDistance: Int = 1,
    val onPageUp: Thunk<UnitValue> = NoOpActionHolder.noOpAction,
    val pageUpPrefetchDistance: Int = 1,
    val onRefresh: Thunk<UnitValue> = NoOpActionHolder.noOpAction
)

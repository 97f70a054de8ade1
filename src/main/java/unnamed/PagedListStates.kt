package unnamed

/**
 * The load states of a [ReadOnlyPagedList]'s three ends: loading earlier items, reloading the whole
 * list, and loading later items. A new list is idle and incomplete at each end, so its first
 * request is still to come.
 */
data class PagedListStates(
    val prepend: LoadState = LoadState.incompleteIdle,
    val refresh: LoadState = LoadState.incompleteIdle,
    val append: LoadState = LoadState.incompleteIdle
)

/*
 * Produces new immutable paged-list snapshots for paging events such as an appended page, replaced
 * items, a load starting, an error or a reset. Callers pass in the previous snapshot and get a
 * copy back, and each snapshot method attaches the same lazily built config holding the refresh
 * and page callbacks and the prefetch distances. Whether prepend and append change on loading or
 * error depends on isFirstRequest, which holds until the append state is complete.
 */
package unnamed

class PagingStateReducer<T>(
        onRefresh: () -> Unit,
        onPageDown: () -> Unit,
        onPageUp: () -> Unit,
        pageDownPrefetchDistance: Int,
        pageUpPrefetchDistance: Int
) {

    /**
     * Built once on first access and shared by every returned snapshot, so the callbacks given to
     * the constructor are fixed for the reducer's lifetime.
     */
    val controller: PaginationConfig by lazy {
        PaginationConfig(
                onPageDown,
                pageDownPrefetchDistance,
                onPageUp,
                pageUpPrefetchDistance,
                onRefresh
        )
    }

    /** A list counts as a first request until its append state is complete. */
    private val ReadOnlyPagedList<T>.isFirstRequest: Boolean
        get() = !states.append.complete

    /**
     * Concatenates new items after the existing ones and completes prepend and append; refresh
     * becomes Idle with its flag set to !hasNextPage, so hasNextPage=false gives Idle(true).
     */
    fun appendPage(source: ReadOnlyPagedList<T>, newItems: List<T>, hasNextPage: Boolean): ReadOnlyPagedList<T> =
            source.copy(
                    items = source.items + newItems,
                    states = source.states.copy(
                            prepend = LoadState.completeIdle,
                            refresh = LoadState.Idle(!hasNextPage),
                            append = LoadState.completeIdle
                    ),
                    config = controller
            )

    /**
     * Starts over with no items; the states are left to the constructor's defaults.
     */
    fun reset(): ReadOnlyPagedList<T> = ReadOnlyPagedList(
            items = emptyList<T>(),
            config = controller
    )

    /**
     * Refresh always records the error; prepend and append take it only while the list is still a
     * first request, and otherwise keep their previous states.
     */
    fun withError(source: ReadOnlyPagedList<T>, throwable: Throwable): ReadOnlyPagedList<T> =
            source.copy(
                    states = source.states.copy(
                            prepend = if (source.isFirstRequest) LoadState.Error(throwable) else source.states.prepend,
                            refresh = LoadState.Error(throwable),
                            append = if (source.isFirstRequest) LoadState.Error(throwable) else source.states.append
                    ),
                    config = controller
            )

    /**
     * Only the page-down action can be set, so the other actions stay noOpAction and both
     * distances stay 1, which passes the require checks in build.
     */
    class Builder<T> {
        private var pageDownAction: () -> Unit = noOpAction
        private var pageDownPrefetchDistance: Int = 1
        private var pageUpAction: () -> Unit = noOpAction
        private var pageUpPrefetchDistance: Int = 1
        private var refreshAction: () -> Unit = noOpAction

        fun setOnPageDown(action: () -> Unit) {
            pageDownAction = action
        }

        fun build(): PagingStateReducer<T> {
            require(pageDownPrefetchDistance > 0) {
                "pageDownPrefetchDistance must be a positive number"
            }
            require(pageUpPrefetchDistance > 0) {
                "pageUpPrefetchDistance must be a positive number"
            }
            return PagingStateReducer(
                    refreshAction,
                    pageDownAction,
                    pageUpAction,
                    pageDownPrefetchDistance,
                    pageUpPrefetchDistance
            )
        }
    }

    /** Runs [block] with this reducer as its receiver. */
    fun transform(block: PagingStateReducer<T>.() -> ReadOnlyPagedList<T>): ReadOnlyPagedList<T> = this.block()

    /**
     * Marks refresh as loading; prepend and append switch to loading only on a first request.
     */
    fun markPrependLoading(source: ReadOnlyPagedList<T>): ReadOnlyPagedList<T> =
            source.copy(
                    states = source.states.copy(
                            prepend = if (source.isFirstRequest) LoadState.LoadingState else source.states.prepend,
                            refresh = LoadState.LoadingState,
                            append = if (source.isFirstRequest) LoadState.LoadingState else source.states.append
                    ),
                    config = controller
            )

    /**
     * Sets prepend to loading and leaves refresh untouched; append follows only on a first
     * request.
     */
    fun markAppendLoading(source: ReadOnlyPagedList<T>): ReadOnlyPagedList<T> =
            source.copy(
                    states = source.states.copy(
                            prepend = LoadState.LoadingState,
                            append = if (source.isFirstRequest) LoadState.LoadingState else source.states.append
                    ),
                    config = controller
            )

    /**
     * Only refresh changes, to completeIdle; the items and the other states carry over.
     */
    fun resetLoadStates(source: ReadOnlyPagedList<T>): ReadOnlyPagedList<T> =
            source.copy(
                    states = source.states.copy(
                            refresh = LoadState.completeIdle
                    ),
                    config = controller
            )

    /**
     * Swaps in the whole new item list and completes prepend and append, leaving refresh as it
     * was.
     */
    fun replaceItems(source: ReadOnlyPagedList<T>, newItems: List<T>): ReadOnlyPagedList<T> =
            source.copy(
                    items = newItems,
                    states = source.states.copy(
                            prepend = LoadState.completeIdle,
                            append = LoadState.completeIdle
                    ),
                    config = controller
            )
}

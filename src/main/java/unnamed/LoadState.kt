package unnamed

/**
 * State object representing the results of an async loading operation.
 *
 * Can also be used to represent an in-progress state with [LoadState.LoadingState]
 */
sealed class LoadState private constructor(
    open val complete: Boolean,
) {
    /**
     * Provides the complete and incomplete [Idle] states.
     */
    companion object {
        /**
         * Idle state for a load operation that completed.
         *
         * @see incompleteIdle
         */
        val completeIdle = Idle(complete = true)

        /**
         * Idle state for a load operation that exited without completing.
         *
         * @see completeIdle
         */
        val incompleteIdle = Idle(complete = false)
    }

    /**
     * Representation of the idle state.
     *
     * Represents a nonblocking state that results if an async load task completed,
     * even if no concrete value is returned.
     *
     * Can also be used to represent that an operation was initialized, but exited early.
     *
     * @see LoadState.Companion.completeIdle
     * @see LoadState.Companion.incompleteIdle
     */
    data class Idle(
        override val complete: Boolean,
    ) : LoadState(complete)

    /**
     * Representation of the error state.
     *
     * Represents a nonblocking state where an async task encountered an error during loading.
     */
    data class Error(
        val error: Throwable,
    ) : LoadState(complete = false)

    /**
     * Representation of the loading state.
     *
     * Represents a nonblocking state where an async task is still waiting for some value or process
     * to complete.
     */
    object LoadingState : LoadState(complete = false)
}

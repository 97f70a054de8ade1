package unnamed

import java.util.UUID

/**
 * Holds and manages context provided to [ContextualReducer]s during processing.
 */
class MviProcessorContext<T> {
    /**
     * Unique identifier of this processor context.
     */
    val processorId: String = UUID.randomUUID().toString()

    /** The context's id, under the name that the log messages read. */
    val name: String get() = processorId

    /**
     * Blocks are appended in call order; the public view below wraps this same list, so it shows
     * blocks added later too.
     */
    private val runAfterQueue = mutableListOf<(T) -> Unit>()

    /**
     * Read-only view of the blocks queued with [addRunAfter].
     */
    val runAfterQueueView: List<(T) -> Unit> = runAfterQueue

    private val runAfterReducerQueue = mutableListOf<(T) -> Unit>()

    /**
     * Read-only view of the blocks queued with [addRunAfterReducer].
     */
    val runAfterReducerQueueView: List<(T) -> Unit> = runAfterReducerQueue


    /**
     * The reducer handed to the [ContextualReducer] created by [build]; the identity by default.
     */
    var reducer: (T) -> T = { it }

    /***
     * Queues a block in the run-after-reducer queue.
     *
     * @param block - the block to queue.
     */
    fun addRunAfterReducer(block: (T) -> Unit) {
        runAfterReducerQueue.add(block)
    }


    fun addRunAfter(block: (T) -> Unit) {
        runAfterQueue.add(block)
    }

    /**
     * Passes this context along with whatever reducer is assigned at call time, which is the
     * identity unless reassigned.
     */
    fun build(): ContextualReducer<T> {
        return ContextualReducer(this, reducer)
    }

    /**
     * Reports only how many blocks each queue holds, not the blocks themselves.
     */
    override fun toString(): String {
        return "MviProcessorContext(processorId='$processorId', runAfterQueue=" +
                "#${runAfterQueue.size} items, "+
                "runAfterReducerQueue=#${runAfterReducerQueue.size} items)"
    }
}

package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineContext.Element] that executes suspending blocks.
 *
 * @property Default The key of the ContextualRunner element.
 */
interface ContextualRunner : CoroutineContext.Element {
    /** Key of [ContextualRunner] in a [CoroutineContext]. */
    companion object Default : CoroutineContext.Key<ContextualRunner>

    /**
     * Invokes the given [block].
     *
     * @param block The block of code to be executed.
     * @return The result of the block execution.
     */
    suspend fun <R> execute(block: suspend () -> R): R
}

package unnamed

import kotlinx.coroutines.Job

/**
 * A Disposable2 that also exposes its parent and is told the cause when a child is cancelled.
 */
interface ChildJob : Disposable2 {
    /**
     * Returns the parent of this child.
     */
    val parent: Job

    fun childCancelled(cause: Throwable): Boolean
}

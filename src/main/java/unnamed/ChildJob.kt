package unnamed

/**
 * A Disposable2 that also exposes its parent and is told the cause when a child is cancelled.
 */
interface ChildJob : Disposable2 {
    /**
     * Returns the parent of this child.
     */
    val parent: CoroutineScopeRef

    fun childCancelled(cause: Throwable): Boolean
}

/*
 * Holds a continuation's completed result and optional cancellation callbacks. A non-null
 * cancelCause marks it cancelled, and invokeHandlers hands each present callback and the cause to
 * the continuation.
 */
package unnamed

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    public val isCancelled: Boolean get() = cancelCause != null

    public fun invokeHandlers(cont: CancellableContinuationImpl<*>, cause: Throwable) {
        cancelHandler?.let { cont.i(it, cause) }
        onCancellation?.let { cont.k(it, cause) }
    }
}

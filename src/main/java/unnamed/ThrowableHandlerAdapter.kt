package unnamed

/**
 * Adapter for a [JobBoundHandler] to simply run the provided [handler] function.
 */
internal class ThrowableHandlerAdapter(
    private val handler: (Throwable) -> Unit,
) : JobBoundHandler() {

    /**
     * Passes the cause straight to the wrapped function, unchanged.
     */
    override operator fun invoke(cause: Throwable) {
        handler(cause)
    }
}

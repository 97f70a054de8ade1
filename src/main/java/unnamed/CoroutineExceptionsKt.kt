package unnamed

/**
 * Hands an uncaught [exception] to the [ExceptionHandler] of [context]. When the context has none,
 * or that handler throws, the exception goes to [handleCoroutineExceptionImpl] instead.
 */
internal fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        // Invoke an exception handler from the context if present
        context[ExceptionHandler]?.let {
            it.handleException(context, exception)
            // Returning here keeps a handled exception from also reaching the default path below.
            return
        }
    } catch (t: Throwable) {
        // The handler itself failed: pass on both exceptions together
        handleCoroutineExceptionImpl(context, mergeExceptions(exception, t))
        return
    }
    // No handler is present in the context
    handleCoroutineExceptionImpl(context, exception)
}

/**
 * A handler that rethrows the same exception gets it back unchanged; otherwise the handler's
 * failure becomes the cause and the original is attached as suppressed.
 */
internal fun mergeExceptions(originalException: Throwable, thrownException: Throwable): Throwable {
    if (originalException === thrownException) return originalException
    return RuntimeException("Exception while trying to handle coroutine exception", thrownException)
        .apply { addSuppressed(originalException) }
}

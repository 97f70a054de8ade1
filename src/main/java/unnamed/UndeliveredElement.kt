package unnamed

import kotlinx.coroutines.internal.UndeliveredElementException
import kotlin.coroutines.CoroutineContext

/** Returns a handler that reports [value] to [context] as undelivered when invoked. */
fun <E> ((E) -> Unit).undeliveredHandler(value: E, context: CoroutineContext): (Throwable) -> Unit =
    { _: Throwable -> reportUndeliveredElement(value, context) }

/** Calls [callUndeliveredHandler] and reports any exception to a [context]. */
fun <E> ((E) -> Unit).reportUndeliveredElement(value: E, context: CoroutineContext) {
    val ex = callUndeliveredHandler(value, null)
    // Handler failures are reported to the context and never thrown to the caller.
    if (ex != null) CoroutineExceptionReporter.report(context, ex)
}

/**
 * Calls this handler with [value], catching any exception thrown from it. A new exception wraps it when
 * [cause] is absent or already caused by it; otherwise it is added to [cause] as suppressed.
 * Returns the resulting exception, or [cause] if the handler completed normally.
 */
fun <E> ((E) -> Unit).callUndeliveredHandler(
    value: E, cause: UndeliveredElementException? = null
): UndeliveredElementException? {
    try {
        invoke(value)
    } catch (ex: Throwable) {
        // When the same throwable recurs, a fresh wrapper replaces cause instead of suppressing it
        // into its own wrapper.
        if (cause == null || cause.cause === ex) {
            return UndeliveredElementException("Exception in undelivered element handler for $value", ex)
        }
        cause.addSuppressed(ex)
    }
    // A handler that completes normally passes the incoming cause through unchanged, including
    // null.
    return cause
}

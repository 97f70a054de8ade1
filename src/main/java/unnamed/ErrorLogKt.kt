/*
 * Converts an ErrorInfo into an ErrorReport, creating a Throwable from the message when cause is
 * null.
 */
package unnamed

fun ErrorInfo.toErrorLog(): ErrorReport =
    ErrorReport(cause ?: Throwable(message))
        .put("isFatal", isFatal)
        .put("message", message ?: "")
        .put("code", code)
        .put("category", category.name)

/*
 * Converts an ErrorInfo to its error log and passes it to ErrorReporter.
 */
package unnamed

class ErrorDisplay {
  fun reportError(error: ErrorInfo) {
    val errorLog = error.toErrorLog()
    ErrorReporter.report(errorLog)
  }
}

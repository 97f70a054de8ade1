package unnamed

import android.util.Log

/**
 * Logs an error with its tag and message, and reports the throwable as a non-fatal error.
 */
object ErrorLogger {
    @JvmStatic
    fun log(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
        ErrorReporter.report(throwable)
    }

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable) = log(tag, message, throwable)

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable) = log(tag, message, throwable)
}

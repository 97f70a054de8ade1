package unnamed

import android.util.Log

/**
 * The live-video code's log: messages under a tag, written to the platform log at their level.
 */
object AppLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) = log(tag, message)

    /** Info that is kept in the log sink for a later report. */
    @JvmStatic
    fun logInfoToSink(tag: String, message: String) = log(tag, message)

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) = logError(tag, message)

    @JvmStatic
    fun logErrorWithThrowable(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    /** The level that a log line is written at, as the log writers are handed it. */
    enum class Priority {
        DEBUG,
        INFO,
        WARN,
        ERROR
    }
}

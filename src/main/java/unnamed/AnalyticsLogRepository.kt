/*
 * Stores analytics logs per user. addLog writes each log to logCache under its user, and echoes it
 * to the debug console when that is enabled. All request-level work goes to the user's LogStore
 * taken from dbProvider. getLogs asks the store to prepare up to limit logs under requestId, then
 * reads that request back, so those two calls must stay in that order. flushLogs clears the user's
 * cache before flushing their store.
 */
package unnamed

import android.util.Log
import com.twitter.util.user.UserIdentifier

class AnalyticsLogRepository<TLog>(
    private val logCache: LogCache<TLog>,
    private val dbProvider: UserScopedLookup<LogStore<TLog>>,
    private val consoleLogConverter: LogConverter<TLog>
) : AnalyticsLogRepository2<TLog> {

    override fun addLog(userIdentifier: UserIdentifier, log: TLog) {
        // The converter runs only when console logging is on, so it costs nothing otherwise.
        if (isLoggingEnabled) {
            Logger7.log(TAG, consoleLogConverter.convert(log))
        }
        logCache.add(userIdentifier, log)
    }

    override fun getLogs(userIdentifier: UserIdentifier, requestId: String, limit: Int): List<TLog> =
        dbProvider[userIdentifier].run {
            prepareLogs(requestId, limit)
            getLogs(requestId)
        }

    override fun removeRequest(userIdentifier: UserIdentifier, requestId: String) =
        dbProvider[userIdentifier].removeRequest(requestId)

    override fun markRequestSent(userIdentifier: UserIdentifier, requestId: String) =
        dbProvider[userIdentifier].markRequestSent(requestId)

    override fun cancelRequest(userIdentifier: UserIdentifier, requestId: String) =
        dbProvider[userIdentifier].cancelRequest(requestId)

    override fun setMaxLogs(userIdentifier: UserIdentifier, maxLogs: Int) =
        dbProvider[userIdentifier].setMaxLogs(maxLogs)

    override fun clearUser(userIdentifier: UserIdentifier) =
        dbProvider[userIdentifier].clear()

    override fun flushLogs(userIdentifier: UserIdentifier) {
        logCache.clear(userIdentifier)
        dbProvider[userIdentifier].flush()
    }

    /**
     * Interface for converting any log object to a String
     */
    interface LogConverter<TLog> {
        fun convert(log: TLog): String
    }

    companion object {
        private const val TAG = "AnalyticsRepository"
        /**
         * This is a getter, so both checks run again on every addLog instead of being fixed once.
         */
        private val isLoggingEnabled get() = Logger7.isEnabled && Log.isLoggable(TAG, Log.DEBUG)
    }
}

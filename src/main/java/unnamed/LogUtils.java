/*
 * Supplies static helpers that turn log entries into display text and look up per-user log stores.
 * prettyPrintJson and formatThriftLog back the two LogConverter lambdas. getLatestLogs and
 * getLogHistory back the two UserScopedLookup lambdas, and each call creates a LogStoreSubgraph
 * instance for the given user through UserDatabaseManager.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogUtils {

    /**
     * Indents by two spaces; text that is not a JSON object yields the exception's text instead of
     * throwing, so a malformed entry still displays.
     */
    public static String prettyPrintJson(final String json) {
        try {
            return new JSONObject(json).toString(2);
        } catch (final JSONException e) {
            return e.toString();
        }
    }
    /**
     * Reports only the name and byte count, for example "thrift log: x, 12 bytes", never the
     * payload itself.
     */
    public static String formatThriftLog(ThriftLogEntry thriftLog) {
        return "thrift log: " + thriftLog.getName()
                + ", " + thriftLog.getBytes().length + " bytes";
    }

    public static LogStore<String> getLatestLogs(UserDatabaseManager userDatabaseManager, UserIdentifier uid) {
        return userDatabaseManager.createInstance(uid, LogStoreSubgraph.class).getLatestLogStore();
    }
    public static LogStore<ThriftLogEntry> getLogHistory(UserDatabaseManager userDatabaseManager, UserIdentifier uid) {
        return userDatabaseManager.createInstance(uid, LogStoreSubgraph.class).getLogHistoryStore();
    }
    public static CacheStore createLogFailureCounter(Preferences preferences) {
        return new PreferenceCacheStore(preferences, "log_failure_cnt", 5);
    }
    public static AnalyticsLogRepository.LogConverter<String> prettyJsonMapper() {
        return json -> prettyPrintJson(json);
    }
    public static AnalyticsLogRepository.LogConverter<ThriftLogEntry> thriftLogMapper() {
        return thriftLog -> formatThriftLog(thriftLog);
    }

    /**
     * The lookup resolves the store each time it is applied, not once when the lookup is created.
     */
    public static UserScopedLookup<LogStore<String>> latestLogsProvider(UserDatabaseManager userDatabaseManager) {
        return uid -> getLatestLogs(userDatabaseManager, uid);
    }
    public static UserScopedLookup<LogStore<ThriftLogEntry>> logHistoryProvider(UserDatabaseManager userDatabaseManager) {
        return uid -> getLogHistory(userDatabaseManager, uid);
    }
}

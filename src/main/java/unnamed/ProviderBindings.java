/*
 * Binding functions that forward to LogUtils: converters for LogEvent records and for pretty JSON
 * strings, a failure counter built from preferences, and per-user log stores for each of the two
 * record types.
 */
package unnamed;

public final class ProviderBindings {
    public static AnalyticsLogRepository.LogConverter<LogEvent> provideAdBinder() {
        return LogUtils.thriftLogMapper();
    }

    public static AnalyticsLogRepository.LogConverter<String> provideStringBinder() {
        return LogUtils.prettyJsonMapper();
    }

    public static CacheStore provideBinder(final Preferences preferences) {
        return LogUtils.createLogFailureCounter(preferences);
    }

    public static UserScopedLookup<LogStore<LogEvent>> provideAdItems(final UserDatabaseManager userDatabaseManager) {
        return LogUtils.logHistoryProvider(userDatabaseManager);
    }

    public static UserScopedLookup<LogStore<String>> provideStringItems(final UserDatabaseManager userDatabaseManager) {
        return LogUtils.latestLogsProvider(userDatabaseManager);
    }
}

/*
 * Contract for recording events, parameterized events, exceptions, metrics, flags and values by
 * category and key. isLoggable answers per event name whether it can be logged.
 */
package unnamed;

import java.util.Map;

public interface EventLogger {

    void logEvent(String category, String eventName);

    boolean isLoggable(String eventName);

    void logEventWithParams(String category, String eventName, Map<String, String> metadata);

    void logException(
            String exception,
            String exceptionMessage,
            Throwable throwable,
            Map<String, String> params);

    void logMetrics(String category, String metricKey, Map<String,String> value);

    void logFlag(String key, String value, boolean flag);

    void logValue(String category, String key, String value);
}

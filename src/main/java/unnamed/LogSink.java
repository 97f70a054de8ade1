/*
 * Receives key-value log entries, and error reports that carry fatal and should-log flags.
 */
package unnamed;

public interface LogSink {

    void log(String key, Object value);

    void reportError(Throwable throwable, ErrorLog.Entry entry, boolean isFatal, boolean shouldLog);
}

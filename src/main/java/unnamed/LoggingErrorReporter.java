/*
 * Logs each reported error, its fatal flag and every global and local extra to the Android debug
 * log under the ErrorLogger tag. It then forwards a short English message to the LayoutCalculator
 * when one is set. shouldReport throttles that forwarding by message text, so identical errors
 * within five seconds reach it once.
 */
package unnamed;

import android.util.Log;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class LoggingErrorReporter implements LogSink {
    /**
     * Maps message text to the time it was last forwarded; pruned on every check.
     */
    private final Map<String, Long> cache = CollectionFactory.createMap();
    private final LayoutCalculator reporter;

    public LoggingErrorReporter(LayoutCalculator reporter) {
        this.reporter = reporter;
    }

    private void reportError(Throwable throwable) {
        if (reporter != null) {
            String message = throwable.toString();
            if (shouldReport(message)) {
                reporter.measureText(
                        String.format(Locale.ENGLISH, "%s: %s", "FYI, error logged", message), 1);
            }
        }
    }

    static private void logExtras(ErrorLog.Extras extras) {
        for (Map.Entry<?, ?> entry : extras.globalExtras.entrySet()) {
            logDebug(String.format(Locale.ENGLISH, "Global extra value: %s=%s",
                    entry.getKey(), entry.getValue().toString()));
        }

        for (Map.Entry<?, ?> entry : extras.localExtras.entrySet()) {
            logDebug(String.format(Locale.ENGLISH, "Local extra value: %s=%s",
                    entry.getKey(), entry.getValue().toString()));
        }
    }

    private static void logDebug(String message) {
        Log.d("ErrorLogger", message);
    }

    private static void logErrorDetails(String message, Throwable throwable) {
        Log.d("ErrorLogger", message, throwable);
    }

    private synchronized boolean shouldReport(String message) {
        // The same message is reported at most once every five seconds
        long now = Clock3.now();
        try {
            // Example: a message first seen at 1000 and repeated at 6000 is dropped, since 1000 +
            // 5000 >= 6000. A repeat at 6001 passes and stores 6001. Dropped repeats keep the old
            // time.
            if (cache.containsKey(message) && cache.get(message) + 5000L >= now) {
                return false;
            }
            cache.put(message, now);
        } finally {
            // Runs even after the early return, dropping entries older than five seconds so the
            // map holds only recent messages.
            Iterator<Map.Entry<String, Long>> iterator = cache.entrySet().iterator();

            while (iterator.hasNext()) {
                if (iterator.next().getValue() + 5000L < now)
                    iterator.remove();
            }
        }
        return true;
    }

    @Override
    public void log(String logString, Object object) {
        LogSinkDefaults.log(this, logString, object);
    }

    @Override
    public void reportError(Throwable throwable, ErrorLog.Extras extras, boolean report, boolean silent) {
        // report only picks the fatal or not fatal label.
        logErrorDetails("Error (" + (report
                ? "fatal" : "not fatal") + "):", throwable);
        logExtras(extras);
        reportError(throwable);
    }
}

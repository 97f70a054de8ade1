/*
 * Static report(ErrorReport) does the work: context listeners run first, then the shared CONTEXT
 * values are copied in, and the report is kept in a bounded list and logged at error level. The
 * other static reporters wrap a Throwable and pass it there, while log and its aliases only write
 * a warning. The default instance methods do nothing, except the listener, context and report
 * accessors, which reach the same Global state. Global.INSTANCE overrides report(Object) and
 * logError so that they go to the static calls.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports non-fatal errors: each report is written to the log with its extras, after the context
 * listeners have added their context to it, and the last reports are kept for a reader.
 * Instances (injected reporters) do nothing by default; {@link #getInstance()} is the one that
 * reports.
 */
public interface ErrorReporter {
    String TAG = "ErrorReporter";

    /** Adds context to each report before it is written. */
    interface ContextListener {
        void onReport(ErrorReport report);
    }

    default void report(Object error) {
    }

    default void logError(Throwable throwable) {
    }

    default void reportFetchError(Throwable throwable) {
    }

    default void reportGestureError() {
    }

    default void reportStickerFetchFailure(Throwable throwable) {
    }

    /**
     * LISTENERS is a CopyOnWriteArrayList, so a listener added or removed during a report does not
     * disturb the loop in progress.
     */
    default void addContextListener(ContextListener listener) {
        Global.LISTENERS.add(listener);
    }

    default void removeContextListener(ContextListener listener) {
        Global.LISTENERS.remove(listener);
    }

    /** Values that stay with every later report. */
    default Map<String, Object> getContext() {
        return Global.CONTEXT;
    }

    /**
     * Copies the list under its lock, so the caller can read the copy while later reports are
     * added.
     */
    default List<ErrorReport> getReports() {
        synchronized (Global.REPORTS) {
            return new ArrayList<>(Global.REPORTS);
        }
    }

    /** The data that goes with every report. */
    default UserPrefs getUserPrefs() {
        // Returns a new UserPrefs on each call.
        return new UserPrefs();
    }

    static ErrorReporter getInstance() {
        return Global.INSTANCE;
    }

    static ErrorReporter get() {
        return Global.INSTANCE;
    }

    static void report(Throwable throwable) {
        report(new ErrorReport(throwable));
    }

    static void report(ErrorReport report) {
        // Listeners run before the context is copied in, so a context key overwrites a listener's
        // value. If a listener puts screen=home and CONTEXT holds screen=feed, the report keeps
        // feed.
        for (ContextListener listener : Global.LISTENERS) {
            listener.onReport(report);
        }
        for (Map.Entry<String, Object> entry : Global.CONTEXT.entrySet()) {
            report.put(entry.getKey(), entry.getValue());
        }
        synchronized (Global.REPORTS) {
            Global.REPORTS.add(report);
            // At most MAX_KEPT (50) reports are kept: adding the 51st drops the oldest, at index
            // 0.
            if (Global.REPORTS.size() > Global.MAX_KEPT) {
                Global.REPORTS.remove(0);
            }
        }
        // With no message and no throwable, this logs the text null followed by the extras.
        Log.e(TAG, String.valueOf(report.getMessage()) + " " + report.getExtras(), report.getThrowable());
    }

    static void reportDetailed(ErrorReport report) {
        report(report);
    }

    static void reportWithDetails(ErrorReport report) {
        report(report);
    }

    static void reportWithData(ErrorReport report) {
        report(report);
    }

    static void log(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    static void logException(Throwable throwable) {
        log(throwable);
    }

    static void logNetworkError(Throwable throwable) {
        log(throwable);
    }

    static void reportException(Throwable throwable) {
        report(throwable);
    }

    static void reportError(Throwable throwable) {
        report(throwable);
    }

    static void reportNonFatalError(Throwable throwable) {
        report(throwable);
    }

    static void reportThrowable(Throwable throwable) {
        report(throwable);
    }

    static void reportNetworkError(Throwable throwable) {
        report(throwable);
    }

    static void onError(Throwable throwable) {
        report(throwable);
    }

    static void reportWarning(Throwable throwable) {
        log(throwable);
    }

    static void onWarning(Throwable throwable) {
        log(throwable);
    }

    /** The shared state behind the static calls. */
    final class Global {
        static final int MAX_KEPT = 50;
        static final List<ContextListener> LISTENERS = new CopyOnWriteArrayList<>();
        static final Map<String, Object> CONTEXT = new ConcurrentHashMap<>();
        static final List<ErrorReport> REPORTS = new ArrayList<>();
        static final ErrorReporter INSTANCE = new ErrorReporter() {
            @Override
            public void report(Object error) {
                // Any object that is neither a report nor a throwable is ignored.
                if (error instanceof ErrorReport) {
                    ErrorReporter.report((ErrorReport) error);
                } else if (error instanceof Throwable) {
                    ErrorReporter.report((Throwable) error);
                }
            }

            @Override
            public void logError(Throwable throwable) {
                ErrorReporter.log(throwable);
            }
        };

        private Global() {
        }
    }
}

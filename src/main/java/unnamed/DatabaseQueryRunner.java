/*
 * Times database queries as trace spans: logMessage starts a span named after the message and
 * flush stops it. Debug and internal builds use a plain user trace, while other builds use a trace
 * reported at a one percent rate that is canceled when the app goes to the background. Only the
 * latest span is kept in currentJob, and flush stops that one.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Locale;

public class DatabaseQueryRunner implements Logger5 {

    private TracedSpan currentJob = null;
    private final TraceFactory jobFactory;
    private final UserIdentifier userIdentifier;
    private final AppConfig2 sessionState;

    public DatabaseQueryRunner(TraceFactory jobFactory, UserIdentifier userIdentifier,
            AppConfig2 sessionState) {
        this.jobFactory = jobFactory;
        this.userIdentifier = userIdentifier;
        this.sessionState = sessionState;
    }

    /**
     * Returns the shared logger from the database object graph's query logger provider, cast to
     * Logger5.
     */
    public static Logger5 getInstance() {
        return (Logger5) DatabaseObjectSubgraph.get().getQueryLoggerProvider().get();
    }

    @Override
    public void logMessage(String message) {

        // For example, message "users" gives the name "db-query-users"; Locale.ENGLISH keeps the
        // formatting the same whatever the device locale.
        String jobName = String.format(Locale.ENGLISH, "db-query-%s", message);

        if (sessionState.isDebugBuild() || sessionState.isInternalBuild()) {
            currentJob = jobFactory.startUserTrace(jobName, userIdentifier);
        } else {
            currentJob = jobFactory
                    .startUserTraceWithReportingRate(jobName, userIdentifier,
                            BackgroundBehavior.CANCEL_ON_BACKGROUND,
                            true, false, TraceFactory.SamplingRate.ONE_PERCENT_REPORT);
        }

        // The factory result is null-checked here and again in flush before the span is used.
        if (currentJob != null) {
            currentJob.start();
        }
    }

    @Override
    public void flush() {
        if (currentJob != null) {
            currentJob.stop();
        }
    }
}

/*
 * Logs request attempts and reports their outcome as client events for a request whose result goes
 * to a presenter. Callers configure it through the builder from getCallbacks, which writes
 * straight into this object's fields. setConfig must come first, because every logging and outcome
 * path reads the client through getConfig. On completion the attempts go into the request log,
 * with an optional analytics event, and a final success or failure event follows. Each retry logs
 * a retry event.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class ResultRequest<OBJECT, ERROR> extends ResultRequestBase<OBJECT, ERROR> {
    /**
     * This builder changes this request directly and holds no copy of its own.
     */
    private final RequestLogBuilder<OBJECT, ERROR> builder = new Builder();

    private Request3<OBJECT, ERROR> client;
    /**
     * When null, no request log is recorded and no analytics event is sent.
     */
    private RequestLog logConfig;
    /**
     * Created on the first putHeader; non-empty headers are serialised into every client event's
     * details.
     */
    private Map<String, String> headers;
    /**
     * Set true by withLogConfig and setRequestType, and set false by setLog.
     */
    private boolean analyticsEnabled;
    /**
     * The event namespace; when null, reportResult sends no events.
     */
    private EventNamespace reporter;
    /**
     * True means onComplete logs on its own; disableAutoLogging turns that off, and logResponse
     * then logs on request.
     */
    private boolean shouldLog = true;
    /**
     * Decides whether a response counts as a success for event reporting, and turns failures into
     * PROHIBITED in the outcome.
     */
    private Predicate2<ApiResponse<OBJECT, ERROR>> successPredicate = ResultPredicates.DEFAULT;

    public ResultRequest(ResultPresenter<OBJECT, ERROR> presenter) {
        super(presenter);
    }

    /**
     * These static helpers let the inner builder read and write this request's private fields.
     */
    static boolean readShouldLog(ResultRequest request) {
        return request.shouldLog;
    }

    static void assignLogConfig(ResultRequest request, RequestLog logConfig) {
        request.logConfig = logConfig;
    }

    static void assignHeaders(ResultRequest request, Map headers) {
        request.headers = headers;
    }

    static void assignReporter(ResultRequest request, EventNamespace reporter) {
        request.reporter = reporter;
    }

    static void assignSuccessPredicate(ResultRequest request, Predicate2 predicate) {
        request.successPredicate = predicate;
    }

    static void assignShouldLog(ResultRequest request, boolean shouldLog) {
        request.shouldLog = shouldLog;
    }

    static void assignAnalyticsEnabled(ResultRequest request, boolean analyticsEnabled) {
        request.analyticsEnabled = analyticsEnabled;
    }

    static void logAttemptsOf(ResultRequest request, ResponseAttempts attempts) {
        request.logAttempts(attempts);
    }

    /**
     * Only reportResult runs when there is no log config; it is skipped when the request was
     * cancelled.
     */
    private void logAttempts(ResponseAttempts<ApiResponse<OBJECT, ERROR>> attempts) {
        if (this.logConfig != null) {
            // Collects the request of each attempt, in order, into a list sized to the number of
            // attempts.
            ActionList requests = ActionList.withCapacity(attempts.size());
            for (ApiResponse<OBJECT, ERROR> response : attempts.getAll()) {
                requests.add(response.request);
            }

            // Records the requests with the resolved outcome, the request id and the current
            // network config.
            this.logConfig.record((List) requests.build(), this.resolveOutcome(attempts), this.getConfig().getRequestInfo().getId(), NetworkConfig.get());
            if (this.analyticsEnabled) {
                AbstractLogHandler.getInstance().log(this.getOwner(), new RequestLogEvent(this.logConfig.getEntry()));
            }
        }

        if (!this.getConfig().isCancelled()) {
            this.reportResult(attempts, false);
        }

    }

    /**
     * Cancellation takes priority over any response. Otherwise only the last attempt counts:
     * success gives SUCCESS, a failure that passes the predicate gives PROHIBITED, and any other
     * failure gives FAILURE.
     */
    private RequestOutcome resolveOutcome(ResponseAttempts<ApiResponse<OBJECT, ERROR>> result) {
        if (this.getConfig().isCancelled()) {
            return RequestOutcome.CANCEL;
        } else {
            ApiResponse<OBJECT, ERROR> apiResponse = result.getLast();
            if (apiResponse.success) {
                return RequestOutcome.SUCCESS;
            } else {
                return this.successPredicate.apply(apiResponse) ? RequestOutcome.PROHIBITED : RequestOutcome.FAILURE;
            }
        }
    }

    private static boolean isSuccessful(ApiResponse response) {
        return response.success;
    }

    /**
     * Builds one client event named namespace:action from the last attempt, then sends it to
     * Analytics.
     */
    private void logEvent(ResponseAttempts<ApiResponse<OBJECT, ERROR>> attempts, EventNamespace namespace, String action) {
        ApiResponse response = attempts.getLast();
        ClientEventLog eventLog = (new ClientEventLog(this.getOwner())).setEventName(EventName.of(namespace, action));
        ResponseStats stats = response.getStats();
        // Timing and URL stats are added only when both the request and its stats exist.
        if (response.request != null && stats != null) {
            NetworkLogHelper.addStats(eventLog, stats);
            NetworkLogHelper.addUrlStats(eventLog, response.request.getUri().toString(), stats);
        }

        // Counts retries as attempts minus one; three attempts give 2.
        eventLog.setRetryCount(attempts.getAll().size() - 1);
        if (!MapChecks.isEmpty(this.headers)) {
            eventLog.setDetails(MapSerializer.serialize(this.headers));
        }

        Analytics.log(eventLog);
    }

    /**
     * The success predicate decides success here, not the response's own flag. A final failure
     * with status 429 sends a rate_limit event before the failure event, so two events go out. A
     * 429 during a retry sends only retry.
     */
    private void reportResult(ResponseAttempts<ApiResponse<OBJECT, ERROR>> attempts, boolean retrying) {
        EventNamespace namespace = this.reporter;
        if (namespace != null) {
            ApiResponse response = attempts.getLast();
            String action;
            if (this.successPredicate.apply(response)) {
                action = "success";
            } else if (retrying) {
                action = "retry";
            } else {
                if (response.statusCode == 429) {
                    this.logEvent(attempts, namespace, "rate_limit");
                }

                action = "failure";
            }

            this.logEvent(attempts, namespace, action);
        }
    }

    /**
     * Reads only the response's success flag and ignores any custom predicate.
     */
    public static boolean isSuccessfulResponse(ApiResponse response) {
        return isSuccessful(response);
    }

    static RequestLog readLogConfig(ResultRequest request) {
        return request.logConfig;
    }

    static Map readHeaders(ResultRequest request) {
        return request.headers;
    }

    /**
     * Every logging and outcome path gets the client through here, so setConfig has to run before
     * completion or retry.
     */
    public Request3<OBJECT, ERROR> getConfig() {
        return Preconditions2.checkNotNull(this.client);
    }

    public RequestLogBuilder<OBJECT, ERROR> getCallbacks() {
        return this.builder;
    }

    public void setConfig(Request3<OBJECT, ERROR> client) {
        this.client = client;
    }

    /**
     * Logging runs before the base class handles completion. With auto logging off, no final event
     * is reported here either, because reportResult is only reached through logAttempts.
     */
    @Override
    public void onComplete(ResponseAttempts<ApiResponse<OBJECT, ERROR>> attempts) {
        if (this.shouldLog) {
            this.logAttempts(attempts);
        }

        super.onComplete(attempts);
    }

    @Override
    public void onRetry(ResponseAttempts<ApiResponse<OBJECT, ERROR>> attempts) {
        // Retries update the log and send a retry event whatever shouldLog is set to.
        super.onRetry(attempts);
        RequestLog log = this.logConfig;
        if (log != null) {
            log.onRetry();
        }

        this.reportResult(attempts, true);
    }

    /**
     * Each setter changes the outer request and returns this builder for chaining.
     */
    private final class Builder implements RequestLogBuilder<OBJECT, ERROR> {

        @Override
        public RequestLog getLog() {
            // Requires a log to have been set, through setLog, setRequestType or withLogConfig.
            return Preconditions2.checkNotNull(ResultRequest.readLogConfig(ResultRequest.this));
        }

        @Override
        public ResultRequest<OBJECT, ERROR>.Builder putHeader(String key, String value) {
            // Creates the header map with capacity 4 on first use; putting an existing key
            // replaces its value.
            if (ResultRequest.readHeaders(ResultRequest.this) == null) {
                ResultRequest.assignHeaders(ResultRequest.this, CollectionFactory.newMap(4));
            }

            ResultRequest.readHeaders(ResultRequest.this).put(key, value);
            return this;
        }

        @Override
        public ResultRequest<OBJECT, ERROR>.Builder setLog(RequestLog log) {
            // Uses the caller's log as is and turns off the analytics event for it.
            ResultRequest.assignLogConfig(ResultRequest.this, log);
            ResultRequest.assignAnalyticsEnabled(ResultRequest.this, false);
            return this;
        }

        @Override
        public ResultRequest<OBJECT, ERROR>.Builder setRequestType(RequestType type) {
            return this.withLogConfig(type, null);
        }

        /**
         * Creates a new log with the given type and parent and turns on the analytics event.
         */
        public ResultRequest<OBJECT, ERROR>.Builder withLogConfig(RequestType type, RequestLog parent) {
            ResultRequest.assignLogConfig(ResultRequest.this, new RequestLog(type, parent));
            ResultRequest.assignAnalyticsEnabled(ResultRequest.this, true);
            return this;
        }

        @Override
        public ResultRequest<OBJECT, ERROR>.Builder disableAutoLogging() {
            ResultRequest.assignShouldLog(ResultRequest.this, false);
            return this;
        }

        @Override
        public ResultRequest<OBJECT, ERROR>.Builder setEventNamespace(EventNamespace namespace) {
            ResultRequest.assignReporter(ResultRequest.this, namespace);
            return this;
        }

        @Override
        public ResultRequest<OBJECT, ERROR>.Builder setSuccessPredicate(Predicate2<ApiResponse<OBJECT, ERROR>> predicate) {
            ResultRequest.assignSuccessPredicate(ResultRequest.this, predicate);
            return this;
        }

        @Override
        public void logResponse(ApiResponse<OBJECT, ERROR> response) {
            // Logs only when auto logging is off, so a response is not logged both here and in
            // onComplete.
            if (!ResultRequest.readShouldLog(ResultRequest.this)) {
                ResultRequest.logAttemptsOf(ResultRequest.this, ResponseAttempts.of(response));
            }

        }
    }
}

/*
 * Decides whether an API response qualifies for retry. A response qualifies only when it has a
 * request, that request's call type is in the configured error types, its status code is in the
 * configured set, and the subclass's matchesRetry also agrees. A static helper turns a Retry-After
 * header into a delay in milliseconds.
 */
package unnamed;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class AbstractRetryPolicy<OBJECT, ERROR> extends RankedItemFilter<ApiResponse<OBJECT, ERROR>> {

    public static final Set<HttpMethod.CallBuilder> allErrorTypes =
            new HashSet<>(Arrays.asList(HttpMethod.CallBuilder.values()));


    protected final Set<HttpMethod.CallBuilder> errorTypes;
    protected final Set<Integer> statusCodes;

    protected AbstractRetryPolicy(Collection<Integer> statusCodes) {
        this.statusCodes = new HashSet<>(statusCodes);
        // Without explicit types the policy shares the static set holding every CallBuilder value,
        // so any call type passes the first check in isEligible.
        this.errorTypes = allErrorTypes;
    }

    protected AbstractRetryPolicy(Collection<HttpMethod.CallBuilder> interceptTypes,
                                  Collection<Integer> statusCodes) {
        this.errorTypes = new HashSet<>(interceptTypes);
        this.statusCodes = new HashSet<>(statusCodes);
    }

    public static long getRetryAfterMillis(HttpMethod operation) {
        String retryAfterHeader = operation.getHeader("Retry-After");
        long retryAfter = 0;
        if (TextChecks.isNotEmpty(retryAfterHeader)) {
            try {
                // A plain number is taken as seconds, so "120" becomes 120000 ms. Text that is not
                // an int, including numbers beyond int range, falls through to date parsing.
                retryAfter = TimeUnit.SECONDS.toMillis(Integer.parseInt(retryAfterHeader));
            } catch (NumberFormatException nfe) {
                try {
                    final Date retryDate = Clock3.HTTP_DATE_FORMAT.parse(retryAfterHeader);
                    if (retryDate != null) {
                        // The delay is the header date minus the sum of the clock's current time
                        // and the request's time value, so a date earlier than that sum yields a
                        // negative result. A header that is neither a number nor a date leaves 0.
                        final long now = SystemClock2.getInstance().currentTimeMillis() + operation.getRequestTimeMillis();
                        retryAfter = retryDate.getTime() - now;
                    }
                } catch (ParseException pe) {
                    // not a valid date either; keep 0
                }
            }
        }
        return retryAfter;
    }

    @Override
    public long getScore(RetryContext<ApiResponse<OBJECT, ERROR>> context) {
        // Every subclass scores 0 unless it overrides this.
        return 0;
    }

    @Override
    public String getKey() {
        return this.getClass().getSimpleName();
    }

    @Override
    public final boolean isEligible(RetryContext<ApiResponse<OBJECT, ERROR>> context) {
        ApiResponse<OBJECT, ERROR> response = context.getResponse();
        if (response == null)
            return false;

        HttpMethod request = response.request;
        if (request == null)
            return false;

        StatusCode status = request.getStatus();

        return
            errorTypes.contains(request.getCallType()) &&
                statusCodes.contains(status.code) &&
                matchesRetry(request, status);
    }

    @Override
    public boolean isEligibleIn(RetryState state, RetryContext<ApiResponse<OBJECT, ERROR>> context) {
        return false;
    }

    protected abstract boolean matchesRetry(HttpMethod request, StatusCode statusCode);
}

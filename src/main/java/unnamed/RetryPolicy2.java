/*
 * Decides whether a failed Retrofit call may be retried and how long to wait. A retry-after
 * header, when present, is checked first, and getRetryAfterMillis reads the delay from it.
 * Otherwise network failures and HTTP 500 or 503 count as retryable, and backoffDelay gives a
 * randomized delay from the attempt number.
 */
package unnamed;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;

import retrofit2.Response;

import tv.periscope.retrofit.RetrofitException;

public final class RetryPolicy2 {
    private static final long baseDelayMillis;
    private static final Random random;
    
    static {
        random = new Random();
        baseDelayMillis = TimeUnit.MILLISECONDS.toMillis(50L);
    }
    
    // Base delay plus a random share of a delay that grows with the square of the attempt, capped at 7.
    public static long backoffDelay(final int n) {
        // Example: n = 3 gives 50 * 9 = 450, so the result lies between 50 and 500 ms. n = 10 is
        // capped to 7, giving 50 plus up to 2450. A negative n is squared like its absolute value.
        final double n2 = RetryPolicy2.baseDelayMillis * Math.pow(Math.min(n, 7), 2.0);
        return Math.round(RetryPolicy2.baseDelayMillis + RetryPolicy2.random.nextFloat() * n2);
    }
    
    public static long getRetryAfterMillis(final Headers headers) {
        // The header must be present and numeric; otherwise Long.valueOf throws
        // NumberFormatException, so check hasRetryAfterHeader first.
        return Long.valueOf(headers.get("X-Retry-After-Milliseconds"));
    }
    
    public static boolean hasRetryAfterHeader(final RetrofitException ex) {
        return ex != null && ex.getHeaders() != null && ex.getHeaders().get("X-Retry-After-Milliseconds") != null && !"-1".equals(ex.getHeaders().get("X-Retry-After-Milliseconds"));
    }
    
    public static boolean isRetryable(final RetrofitException ex) {
        final boolean b = false;
        if (ex == null) {
            return false;
        }
        // The header overrides every later rule: "-1" means no retry even for a network error or a
        // 500.
        if (ex.getHeaders() != null && ex.getHeaders().get("X-Retry-After-Milliseconds") != null) {
            return !ex.getHeaders().get("X-Retry-After-Milliseconds").equals("-1");
        }
        if (isNetworkError(ex)) {
            return true;
        }
        final Response c = ex.getResponse();
        boolean b2 = b;
        if (c != null) {
            final int code = c.code();
            if (code == 500 || code == 503) {
                b2 = true;
            }
        }
        return b2;
    }
    
    public static boolean isNetworkError(final RetrofitException ex) {
        // ex must not be null; isRetryable checks for null before calling this. A 408 response
        // counts as a network error.
        final Response c = ex.getResponse();
        final Throwable cause = ex.getCause();
        return (c != null && c.code() == 408) || ex.getKind() == RetrofitException.Kind.NETWORK || cause instanceof UnknownHostException || cause instanceof ConnectException;
    }
}

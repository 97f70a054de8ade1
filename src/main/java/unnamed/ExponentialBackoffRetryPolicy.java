/*
 * Decides whether a failed request is retried. The first retry waits nothing and each later one
 * waits double the last, starting from the backoff interval. It stops once a retry-count cap or a
 * total-wait budget is exceeded. The counters live in instance fields and grow on every
 * matchesRetry call, so one instance tracks one series of attempts. The short constructor hands
 * GET and 503 to the base class as the methods and status codes.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ExponentialBackoffRetryPolicy<OBJECT, ERROR> extends AbstractRetryPolicy<OBJECT, ERROR> {
   private static final Collection<HttpMethod.CallBuilder> DEFAULT_METHODS = Collections.singleton(HttpMethod.CallBuilder.GET);
   private static final Collection<Integer> DEFAULT_STATUS_CODES = Collections.singleton(Integer.valueOf(503));
   private final int maxRetries;
   private final long backoffMillis;
   private final long maxWaitMillis;
   private int failureCount;
   private long currentWaitMillis;
   private long totalWaitMillis;

   public ExponentialBackoffRetryPolicy(int maxRetries, long backoffInterval, long timeout, TimeUnit timeUnit) {
      this(maxRetries, backoffInterval, timeout, timeUnit, DEFAULT_METHODS, DEFAULT_STATUS_CODES);
   }

   public ExponentialBackoffRetryPolicy(int maxRetries, long backoffInterval, long timeout, TimeUnit timeUnit, Collection<HttpMethod.CallBuilder> utilizedRetryMethods, Collection<Integer> utilizedRetryCodes) {
      super(utilizedRetryMethods, utilizedRetryCodes);
      this.maxRetries = maxRetries;
      this.backoffMillis = timeUnit.toMillis(backoffInterval);
      this.maxWaitMillis = timeUnit.toMillis(timeout);
   }

   /**
    * Reports the wait chosen by the latest matchesRetry call, or zero before any call.
    */
   @Override
   public long getScore(ResponseHolder<ApiResponse<OBJECT, ERROR>> event) {
      return this.currentWaitMillis;
   }

   @Override
   public String getKey() {
      // The key encodes the limits in milliseconds: 3 retries, a 1 s backoff and a 5 s timeout
      // give ExponentialBackoffRetryPolicy_count3_wait1000_timeout5000.
      return String.format(Locale.ENGLISH, "%s_count%d_wait%d_timeout%d", ExponentialBackoffRetryPolicy.class.getSimpleName(), this.maxRetries, this.backoffMillis, this.maxWaitMillis);
   }

   @Override
   protected boolean matchesRetry(HttpMethod method, HttpResult request) {
      // A maxRetries of zero or less turns off the count cap, leaving only the wait budget.
      if (this.maxRetries > 0 && this.failureCount >= this.maxRetries) {
         return false;
      } else {
         if (this.failureCount > 0) {
            // Waits run 0, b, 2b, 4b and so on; with a backoff of 1000, the third call sets 2000.
            this.currentWaitMillis = (long)((double)this.backoffMillis * Math.pow(2.0, (double)(this.failureCount - 1)));
         } else {
            this.currentWaitMillis = 0L;
         }

         // The counter and the total grow even when the budget check below then fails.
         this.failureCount++;
         this.totalWaitMillis += this.currentWaitMillis;
         // With a timeout of 5000, the fourth call returns false because the total is 7000, and
         // 7000 > 5000.
         return this.totalWaitMillis <= this.maxWaitMillis;
      }
   }
}

package tv.periscope.android.api;

/**
 * One API call, which the API manager runs and, after a failure, can run again (a `RetryEvent`
 * carries it back).
 */
public interface ApiRunnable extends Runnable {
}

package unnamed;

/**
 * Receives the finished task and maps it to a result; may throw.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult continueWith(GpsTask<TResult> gpsTask) throws Exception;
}

/*
 * Callback that maps a Play services Task to a further result and may throw any Exception.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult continueWith(Task<TResult> gpsTask) throws Exception;
}

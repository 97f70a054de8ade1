/*
 * Settles a Play services task completion source from a Status. When the status's w() check
 * returns true, the given result is set; otherwise the task fails with an ApiException built from
 * that status. The void form passes a null result.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskUtils2 {
  public static void completeWithVoid(@RecentlyNonNull Status status, @RecentlyNonNull TaskCompletionSource<Void> completer) {
    complete(status, null, completer);
  }

  public static <TResult> void complete(@RecentlyNonNull Status status, TResult result, @RecentlyNonNull TaskCompletionSource<TResult> completer) {
    if (status.w()) {
      completer.setResult(result);
    } else {
      completer.setException(new ApiException(status));
    }
  }
}

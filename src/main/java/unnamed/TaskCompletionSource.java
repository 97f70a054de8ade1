/*
 * Forwards a successful task to its listener on the given executor, unless clear has already
 * dropped the listener.
 */
package unnamed;

import java.util.concurrent.Executor;

final class TaskCompletionSource<TResult> implements TaskCompletionListener<TResult> {
  private final Object lock;
  private final Executor executor;
  private Resettable2 resettable;

  public TaskCompletionSource(Executor executor, Resettable2 resettable) {
    this.lock = new Object();
    this.executor = executor;
    this.resettable = resettable;
  }

  static Resettable2 getResultListener(TaskCompletionSource taskCompletionSource) {
    return taskCompletionSource.resettable;
  }

  static Object getLock(TaskCompletionSource taskCompletionSource) {
    return taskCompletionSource.lock;
  }

  @Override
  public final void clear() {
    // Because clearing happens under the lock, a later onComplete sees null and dispatches
    // nothing.
    Object monitor = this.lock;
    synchronized(monitor) {
      this.resettable = null;
    }
  }

  @Override
  public final void onComplete(GpsTask<TResult> task) {
    // Failed tasks are ignored. For successful ones, the null check runs under the lock, and
    // dispatch happens outside it through ListenerDispatchRunnable.
    if(task.isSuccessful()) {
      Object monitor = this.lock;
      synchronized(monitor) {
        if(this.resettable == null) {
          return;
        }
      }
      this.executor.execute(new ListenerDispatchRunnable(this));
    }
  }
}

/*
 * Helpers for GpsTask. One blocks until a task finishes, with a time limit on the main thread. One
 * runs a task-producing callable on an executor and copies that task's outcome into a new task.
 * Two others race a pair of tasks through try-style setters on one shared completion source.
 */
package unnamed;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskUtils {
    /**
     * Runs the latch continuation on its own executor, so it can fire while the caller, possibly
     * the main thread, is blocked in await.
     */
    private static final ExecutorService executor = NamedExecutors.create("awaitEvenIfOnMainThread task continuation executor");
    /**
     * Ignores the task and releases the waiter; the null return value is not used.
     */
    private static Object countDownLatch(CountDownLatch countDownLatch, GpsTask GpsTask) throws Exception {
        countDownLatch.countDown();
        return null;
    }

    /**
     * Copies a finished task's outcome into the source. A failed task must carry a non-null
     * exception, or requireNonNull throws.
     */
    private static Void completeFromTask(ww10 completionSource, GpsTask GpsTask) throws Exception {
        if (GpsTask.isSuccessful()) {
            completionSource.trySetResult(GpsTask.getResult());

        } else {
            Exception e = GpsTask.getException();
            Objects.requireNonNull(e);
            completionSource.trySetException(e);
        }

        return null;
    }

    /**
     * Same logic as completeFromTask; firstCompletedOn uses it.
     */
    private static Void completeFromTaskOnExecutor(ww10 completionSource, GpsTask GpsTask) throws Exception {
        if (GpsTask.isSuccessful()) {
            completionSource.trySetResult(GpsTask.getResult());

        } else {
            Exception e = GpsTask.getException();
            Objects.requireNonNull(e);
            completionSource.trySetException(e);
        }

        return null;
    }

    public static <T> T awaitResult(final GpsTask<T> task) throws InterruptedException, TimeoutException {
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        // The latch is released once the continuation runs, whatever the task's outcome.
        task.continueWith(executor, result -> countDownLatch(countDownLatch, result));

        // Waiting on the main thread is bounded so the UI is not blocked indefinitely
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // The boolean returned by await is ignored. If the four seconds run out, the task is
            // still unfinished and the checks below report it.
            countDownLatch.await(4L, TimeUnit.SECONDS);

        } else {
            countDownLatch.await();
        }

        // The checks run in a set order: success, then cancellation, then failure. A task that is
        // still not complete at this point is reported as a timeout.
        if (task.isSuccessful()) {
            return task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else if (task.isComplete()) {
            // The failure is wrapped so callers see an unchecked exception that carries the
            // original cause.
            throw new IllegalStateException(task.getException());
        } else {
            throw new TimeoutException();
        }
    }

    /**
     * Returns at once a task that will mirror the task the callable produces on the executor. If
     * call throws, the result fails with that exception. If call returns null, continueWith throws
     * a NullPointerException, which the catch also turns into a failure.
     */
    public static <T> GpsTask<T> callAsync(Executor executor, final Callable<GpsTask<T>> callable) {
        final ww10 completionSource = new ww10();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    callable.call().continueWith(new pf7<T, Void>() {
                        @Override
                        public Void then(GpsTask<T> task) throws Exception {
                            if (task.isSuccessful()) {
                                completionSource.setResult(task.getResult());

                            } else {
                                completionSource.setException(task.getException());
                            }

                            return null;
                        }
                    });

                } catch (Exception exception) {
                    completionSource.setException(exception);
                }
            }
        });

        return completionSource.getTask();
    }

    /**
     * Both tasks share one continuation, so whichever task first settles the source decides the
     * result, whether it succeeded or failed. An early failure can therefore beat a later success.
     */
    public static <T> GpsTask<T> firstCompleted(final GpsTask<T> containerA, final GpsTask<T> containerB) {
        final ww10 completionSource = new ww10();
        final pf7 continuation = result -> completeFromTask(completionSource, result);

        containerA.continueWith(continuation);
        containerB.continueWith(continuation);

        return completionSource.getTask();
    }

    /**
     * Same race, but both continuations run on the given executor.
     */
    public static <T> GpsTask<T> firstCompletedOn(Executor executor, GpsTask<T> containerA, GpsTask<T> containerB) {
        final ww10 completionSource = new ww10();
        final pf7 continuation = result -> completeFromTaskOnExecutor(completionSource, result);

        containerA.continueWith(executor, continuation);
        containerB.continueWith(executor, continuation);

        return completionSource.getTask();
    }
}

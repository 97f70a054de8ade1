package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs work off the caller's thread, and runs work on the main thread after a delay.
 * <p>
 * The background calls start the work at once and return a Completable that completes when it has run,
 * so that a caller may ignore it or wait on it. The delayed calls return a Disposable that cancels the
 * work before it runs.
 */
public final class BackgroundExecutor {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Scheduler mainScheduler = Schedulers.from(mainHandler::post);

    private BackgroundExecutor() {
    }

    /** The scheduler that background work runs on. */
    public static Scheduler getScheduler() {
        return Schedulers.io();
    }

    public static Completable execute(Runnable work) {
        return runOn(getScheduler(), work);
    }

    public static Completable execute(Scheduler scheduler, Runnable work) {
        return runOn(scheduler, work);
    }

    public static Completable runInBackground(Runnable work) {
        return execute(work);
    }

    public static Completable runOnBackground(Runnable work) {
        return execute(work);
    }

    public static Completable submit(Runnable work) {
        return execute(work);
    }

    /** Starts the work on the scheduler; the result completes once it has run, or fails with its error. */
    public static Completable runOn(Scheduler scheduler, Runnable work) {
        Completable result = Completable.fromRunnable(work).subscribeOn(scheduler).cache();
        result.subscribe(() -> { }, error -> { });
        return result;
    }

    /** Starts the work in the background; the result gives its value once it has run, or fails with its error. */
    public static <T> Single<T> fromCallable(Callable<T> work) {
        Single<T> result = Single.fromCallable(work).subscribeOn(getScheduler()).cache();
        result.subscribe((value, error) -> { });
        return result;
    }

    /** Runs the work on the main thread after the delay. */
    public static Disposable schedule(TimeUnit unit, long delay, Runnable work) {
        return schedule(mainScheduler, delay, unit, work);
    }

    public static Disposable schedule(long delayMillis, Runnable work) {
        return schedule(TimeUnit.MILLISECONDS, delayMillis, work);
    }

    public static Disposable scheduleDelayed(long delayMillis, Runnable work) {
        return schedule(TimeUnit.MILLISECONDS, delayMillis, work);
    }

    public static Disposable postDelayed(long delayMillis, Runnable work) {
        return schedule(TimeUnit.MILLISECONDS, delayMillis, work);
    }

    public static Disposable runDelayed(TimeUnit unit, long delay, Runnable work) {
        return schedule(unit, delay, work);
    }

    /** Runs the work on the given scheduler after the delay. */
    public static Disposable schedule(Scheduler scheduler, long delay, TimeUnit unit, Runnable work) {
        return Completable.timer(delay, unit, scheduler).subscribe(work::run);
    }
}

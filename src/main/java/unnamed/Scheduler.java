/*
 * Runs tasks on workers made by subclasses, either once after a delay or repeatedly at a fixed
 * rate, and returns Disposables that cancel them. Each call to schedule or schedulePeriodically
 * creates a fresh worker, passes the task through the RxJavaPlugins.onSchedule hook, and wraps it
 * so that disposing the returned handle disposes that worker too. Worker2.schedulePeriodically
 * keeps a fixed-rate timeline by rescheduling a PeriodicTask after every run, and restarts that
 * timeline when the clock moves further than driftToleranceNanos.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class Scheduler {
    abstract public Worker2 createWorker();

    /**
     * Time comes from the wall clock in milliseconds, so NANOSECONDS gives a multiple of one
     * million and SECONDS truncates, turning 1999 ms into 1.
     */
    public long now(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public Disposable scheduleDirect(Runnable r) {
        return schedule(r, 0, TimeUnit.NANOSECONDS);
    }

    public Disposable schedule(Runnable r, long delay, TimeUnit unit) {
        Worker2 w = createWorker();

        Runnable decoratedRun = RxJavaPlugins.onSchedule(r);

        // The wrapper handed back owns the worker, and either disposing it or the task finishing
        // releases that worker.
        ScheduledRunnable result = new ScheduledRunnable(decoratedRun, w);

        w.scheduleWithDelay(result, delay, unit);

        return result;
    }

    static final class ScheduledRunnable implements Disposable, Runnable {

        final Runnable runnable;
        final Worker2 worker;

        Thread runner;

        ScheduledRunnable(Runnable runnable, Worker2 worker) {
            this.runnable = runnable;
            this.worker = worker;
        }

        @Override
        public void run() {
            // Recorded so dispose can tell whether it is being called from inside the running
            // task.
            runner = Thread.currentThread();
            try {
                runnable.run();
            } finally {
                // Runs even when the task throws, so a one-shot worker is released after its
                // single run.
                dispose();
                runner = null;
            }
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }

        @Override
        public void dispose() {
            // From inside the task a ThreadWorker is shut down rather than disposed; from any
            // other thread, or for any other worker type, the worker is disposed.
            if (runner == Thread.currentThread()) {
                Worker2 w = worker;
                if (w instanceof ThreadWorker) {
                    ((ThreadWorker) w).shutdown();
                    return;
                }
            }

            worker.dispose();
        }
    }

    public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Worker2 w = createWorker();

        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        DisposableRunnable task = new DisposableRunnable(decoratedRun, w);

        Disposable d = w.schedulePeriodically(task, initialDelay, period, unit);
        // When the worker returns EmptyDisposable, that sentinel is passed back as is instead of
        // the task wrapper.
        if (d == EmptyDisposable.INSTANCE) {
            return d;
        }

        return task;
    }

    static final class DisposableRunnable implements Disposable, Runnable {
        final Runnable runnable;
        final Worker2 worker;

        /**
         * Volatile so that a dispose on one thread stops later periodic runs on the worker's
         * thread.
         */
        volatile boolean disposed;

        DisposableRunnable(Runnable runnable, Worker2 worker) {
            this.runnable = runnable;
            this.worker = worker;
        }

        @Override
        public void run() {
            if (!disposed) {
                try {
                    runnable.run();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once; other failures dispose the worker, which
                    // ends the period, and are then rethrown through ErrorWrapper.
                    Exceptions.throwIfFatal(ex);
                    worker.dispose();
                    throw ErrorWrapper.wrapOrThrow(ex);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
            worker.dispose();
        }
    }

    public abstract static class Worker2 implements Disposable {

        /**
         * Schedules the given {@link Runnable} to run immediately.
         *
         * @param run the task to schedule
         * @return the {@link Disposable} instance to cancel the task before it has started executing
         */
        public Disposable schedule(Runnable run) {
            return scheduleWithDelay(run, 0, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable scheduleWithDelay(Runnable run, long delay, TimeUnit unit);

        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {

            final DisposableRef mainDisposable = new DisposableRef();
            // sd starts out holding mainDisposable, which receives the handle of the first run;
            // each later run passes its next handle to sd.replace, so the caller keeps one handle
            // across all reschedules.
            final DisposableRef sd = new DisposableRef(mainDisposable);

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            long periodInNanoseconds = unit.toNanos(period);
            long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            // The first run is aimed at now plus initialDelay, and later ticks are counted from
            // this start.
            long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

            Disposable first = scheduleWithDelay(new PeriodicTask(firstStartInNanoseconds, decoratedRun, firstNowNanoseconds, sd, periodInNanoseconds), initialDelay, unit);

            if (first == EmptyDisposable.INSTANCE) {
                return first;
            }

            mainDisposable.replace(first);

            return sd;
        }

        final class PeriodicTask implements Runnable {

            /**
             * Number of periods scheduled so far; each tick is start plus count times period.
             */
            long count;
            long lastNowNanoseconds;
            long startInNanoseconds;
            final long periodInNanoseconds;

            final Runnable decoratedRun;

            final DisposableRef sd;

            PeriodicTask(long firstStartInNanoseconds, Runnable decoratedRun, long firstNowNanoseconds, DisposableRef sd, long periodInNanoseconds) {
                this.decoratedRun = decoratedRun;
                this.sd = sd;
                this.periodInNanoseconds = periodInNanoseconds;
                lastNowNanoseconds = firstNowNanoseconds;
                startInNanoseconds = firstStartInNanoseconds;
            }

            @Override
            public void run() {
                decoratedRun.run();

                // Checked after the run, so a dispose made during the task stops rescheduling
                // without cutting that run short.
                if (sd.isDisposed()) {
                    return;
                }

                long nextTick;

                long nowNanoseconds = now(TimeUnit.NANOSECONDS);

                // Keep the fixed-rate schedule unless the clock drifted beyond the tolerance
                if (nowNanoseconds + driftToleranceNanos >= lastNowNanoseconds && nowNanoseconds < lastNowNanoseconds + periodInNanoseconds + driftToleranceNanos) {
                    // With start 0 and a period of 1 s, a third run that ends at 2.3 s raises
                    // count to 3 and aims at 3 s, a 0.7 s delay, so a late run does not push later
                    // ticks back.
                    nextTick = startInNanoseconds + (++count * periodInNanoseconds);
                } else {
                    // A clock jump outside the tolerance, such as moving back more than 15
                    // minutes, restarts the timeline one period from now, and start is moved so
                    // that start plus count times period still equals that tick.
                    nextTick = nowNanoseconds + periodInNanoseconds;

                    startInNanoseconds = nextTick - (periodInNanoseconds * (++count));
                }
                lastNowNanoseconds = nowNanoseconds;

                long delay = nextTick - nowNanoseconds;
                // The delay can be zero or negative when runs fall behind, and it is passed to the
                // worker as it stands.
                sd.replace(scheduleWithDelay(this, delay, TimeUnit.NANOSECONDS));
            }
        }
    }

    /**
     * Tolerance in minutes, read from the system property rx2.scheduler.drift-tolerance with 15 as
     * the default, then converted to nanoseconds.
     */
    static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15));
}

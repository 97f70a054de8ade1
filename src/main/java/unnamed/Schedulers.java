package unnamed;

import io.reactivex.Scheduler;

/**
 * The schedulers that files of this package name without an import: the same ones as
 * {@link Schedulers2}.
 */
public final class Schedulers {

    private Schedulers() {
    }

    public static Scheduler mainThread() {
        return Schedulers2.mainThread();
    }

    public static Scheduler io() {
        return Schedulers2.io();
    }

    public static Scheduler background() {
        return Schedulers2.background();
    }

    public static Scheduler computation() {
        return Schedulers2.computation();
    }

    public static Scheduler newThread() {
        return io.reactivex.schedulers.Schedulers.newThread();
    }
}

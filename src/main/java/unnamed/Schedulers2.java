package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's schedulers in one place: the main thread for views, the io pool for disk and network,
 * computation for work on the CPU, and the current thread where a caller wants no switch.
 */
public final class Schedulers2 {

    private Schedulers2() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler main() {
        return mainThread();
    }

    public static Scheduler uiThread() {
        return mainThread();
    }

    /** The scheduler that timed view work (auto-advance, playback steps) runs on. */
    public static Scheduler getScheduler() {
        return mainThread();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler defaultScheduler() {
        return Schedulers.io();
    }

    public static Scheduler computation() {
        return Schedulers.computation();
    }

    public static Scheduler immediate() {
        return Schedulers.trampoline();
    }
}

package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Returns Schedulers.computation() and Schedulers.io() without further processing.
 */
public final class ThemeProvider {
    public static Scheduler first() {
        return Schedulers.computation();
    }

    public static Scheduler second() {
        return Schedulers.io();
    }
}

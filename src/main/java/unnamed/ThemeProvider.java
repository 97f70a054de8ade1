package unnamed;

import io.reactivex.Scheduler;

/**
 * Returns ecy.a() and ecy.c() without further processing.
 */
public final class ThemeProvider {
    public static Scheduler first() {
        return ecy.a();
    }

    public static Scheduler second() {
        return ecy.c();
    }
}

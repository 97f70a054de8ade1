/*
 * Implements eq5 with Android clocks: b returns elapsedRealtime, which keeps counting through deep
 * sleep, c returns uptimeMillis, which stops during it, and d wraps a Handler on the given Looper
 * in iq10.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Clock backed by {@link SystemClock}.
 */
public class SystemClockSource implements eq5 {

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected SystemClockSource() {
    }

    @Override
    public jmi d(Looper looper, Handler.Callback callback) {
        return new iq10(new Handler(looper, callback));
    }

    @Override
    public void e() {
    }

    @Override
    public long b() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long c() {
        return SystemClock.uptimeMillis();
    }
}

/*
 * Implements SystemClock2 by passing each reading to android.os.SystemClock, except
 * currentTimeMillis, which goes to Clock3. elapsedRealtime counts deep sleep, while uptimeMillis
 * stops during it.
 */
package unnamed;

import android.os.SystemClock;

public class SystemClockSource2 extends SystemClock2 {
    @Override
    public long elapsedRealtimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long currentTimeMillis() {
        return Clock3.currentTimeMillis();
    }

    @Override
    public long elapsedRealtimeNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    @Override
    public long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }
}

package unnamed;

/**
 * The app's clock: wall-clock time and the device's elapsed and uptime counters, behind one
 * shared instance ({@link SystemClockSource2}, which reads the platform's clocks).
 */
public abstract class SystemClock2 {

    private static final SystemClock2 INSTANCE = new SystemClockSource2();

    public static SystemClock2 get() {
        return INSTANCE;
    }

    public static SystemClock2 getInstance() {
        return INSTANCE;
    }

    public abstract long currentTimeMillis();

    public abstract long elapsedRealtimeMillis();

    public abstract long elapsedRealtimeNanos();

    public abstract long uptimeMillis();

    public long now() {
        return currentTimeMillis();
    }

    public long nowMillis() {
        return currentTimeMillis();
    }

    public long elapsedRealtime() {
        return elapsedRealtimeMillis();
    }

    public long nanoTime() {
        return elapsedRealtimeNanos();
    }
}

package unnamed;

import android.os.SystemClock;

/**
 * Tracks the app's session of use: it runs while one of the screens that start it is in the
 * foreground, and adds up the time that it ran.
 */
public final class SessionTracker {
    private static final SessionTracker INSTANCE = new SessionTracker();

    private int started;
    private long startedAt;
    private long sessionMillis;

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (started++ == 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stop() {
        if (started > 0 && --started == 0) {
            sessionMillis += SystemClock.elapsedRealtime() - startedAt;
        }
    }
}

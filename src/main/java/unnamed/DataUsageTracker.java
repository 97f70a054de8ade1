package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The app's data usage since tracking was last reset (Wi-Fi, mobile and background bytes), which
 * the data-usage overlay shows while tracking is enabled.
 */
public final class DataUsageTracker {

    /** The figures since the last reset. */
    public static final class Stats {
        public final long elapsedMillis;
        public final long wifiBytes;
        public final long mobileBytes;
        public final long backgroundBytes;

        public Stats(long elapsedMillis, long wifiBytes, long mobileBytes, long backgroundBytes) {
            this.elapsedMillis = elapsedMillis;
            this.wifiBytes = wifiBytes;
            this.mobileBytes = mobileBytes;
            this.backgroundBytes = backgroundBytes;
        }
    }

    private static final DataUsageTracker INSTANCE = new DataUsageTracker();

    private final BehaviorSubject<Stats> stats = BehaviorSubject.createDefault(new Stats(0, 0, 0, 0));
    private boolean enabled;

    private DataUsageTracker() {
    }

    public static DataUsageTracker getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The current figures, then each change. */
    public Observable<Stats> stats() {
        return stats;
    }

    /** Starts counting afresh from now. */
    public void reset() {
        stats.onNext(new Stats(0, 0, 0, 0));
    }

    /** A duration as hours, minutes and seconds, for example 1:02:05. */
    public static String formatDuration(long millis) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A byte count in the largest unit that keeps it at 1 or more, for example 1.5 MB. */
    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int unit = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }
}

/*
 * Measures named intervals with SystemClock.uptimeMillis. startTiming records a start for each
 * trace id, and stopTiming stores its duration for getDuration to return. Null ids are ignored
 * because ConcurrentHashMap rejects null keys.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimingRecorder {
    private final Map<String, Long> startTimes = new ConcurrentHashMap();
    private final Map<String, Long> durations = new ConcurrentHashMap();

    public long getBlockingDuration() {
        return this.getDuration("blocking", -1L);
    }

    public long getElapsedTime(String traceId, long defaultValue) {
        if (traceId == null) {
            return defaultValue;
        } else {
            Long timeStarted = this.startTimes.get(traceId);
            // Returns the start moment shifted into the time base of Clock3.now(), not a duration.
            // With now 1,000,000, uptime 5,000 and start 4,000, it gives 999,000.
            return timeStarted == null ? defaultValue : Clock3.now() - SystemClock.uptimeMillis() + timeStarted;
        }
    }

    public long getDuration(String traceId, long defaultValue) {
        if (traceId == null) {
            return defaultValue;
        } else {
            Long duration = this.durations.get(traceId);
            return duration != null ? duration : defaultValue;
        }
    }

    public void startTiming(String traceId) {
        if (traceId != null) {
            this.startTimes.put(traceId, SystemClock.uptimeMillis());
        }

    }

    public void stopTiming(String traceId) {
        if (traceId != null) {
            // The start entry stays, so a later stop measures again from the same start.
            Long start = this.startTimes.get(traceId);
            if (start != null) {
                Long duration = SystemClock.uptimeMillis() - start;
                this.durations.put(traceId, duration);
            }
        }

    }
}

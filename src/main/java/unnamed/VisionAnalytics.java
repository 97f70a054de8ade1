/*
 * Sends at most one vision event record per 30 minutes through a client made for the mlkit:vision
 * API.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class VisionAnalytics {
    /**
     * Elapsed realtime of the last successful send; -1 until the first one.
     */
    private final AtomicLong lastLogTime = new AtomicLong(-1);

    private final LocationApiClient logger;

    VisionAnalytics(Context context, String tag) {
        logger = LocationApiClients.create(context,
                ClientOptions.newBuilder().setApi("mlkit:vision").build());
    }

    public static VisionAnalytics create(Context context) {
        return new VisionAnalytics(context, "mlkit:vision");
    }

    public final synchronized void logEvent(int eventCode, int resultCode, long startTime, long endTime) {
        final long time = SystemClock.elapsedRealtime();
        // Log at most once every 30 minutes
        if (lastLogTime.get() != -1L) {
            // The window is inclusive: after a send at 1,000,000 ms, a call at 2,800,000 ms is
            // still dropped.
            if (time - lastLogTime.get() <= TimeUnit.MINUTES.toMillis(30))
                return;
        }

        LogEvent[] logEvents = new LogEvent[]{
                new LogEvent(eventCode, resultCode, 0, startTime, endTime, null, null, 0)};
        LocationRequest locationRequest = new LocationRequest(0, Arrays.asList(logEvents));
        // Only a successful send records the time, so after a failure the next call tries again.
        logger.removeLocationUpdates(locationRequest).addOnSuccessListener(o -> lastLogTime.set(time));

    }
}

/*
 * Static hooks for track selections that have no effect: the three void methods have empty bodies
 * and shouldRetry always returns false.
 */
package unnamed;

import java.util.List;

public final class PlaybackStateUtils {
    public static void markStarted(TrackSelection selection) {}

    public static void setMuted(TrackSelection selection, boolean muted) {}

    public static void markStopped(TrackSelection selection) {}

    public static boolean shouldRetry(TrackSelection selection, long position, PendingLoad load, List list) {
        return false;
    }
}

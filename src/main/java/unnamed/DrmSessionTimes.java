/*
 * Reads the remaining license and playback durations from a DRM session's key status map. Absent
 * or non-numeric entries become Long.MIN_VALUE + 1, and a null map gives a null pair.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;

public final class DrmSessionTimes
{
    public static Pair<Long, Long> getLicenseTimes(final DrmSession drmSession) {
        final Map<String, String> queryKeyStatus = drmSession.queryKeyStatus();
        if (queryKeyStatus == null) {
            return null;
        }
        return new Pair<>(parseLongOrDefault(queryKeyStatus, "LicenseDurationRemaining"), parseLongOrDefault(queryKeyStatus, "PlaybackDurationRemaining"));
    }
    
    private static long parseLongOrDefault(final Map<String, String> map, final String s) {
        // Returned when the map or key is missing or the text does not parse; for example "abc"
        // reaches the catch and yields this same value.
        long n = -9223372036854775807L;
        try {
            if (map != null) {
                final String s2 = map.get(s);
                if (s2 != null) {
                    n = Long.parseLong(s2);
                }
            }
            return n;
        }
        catch (NumberFormatException ex) {
            return -9223372036854775807L;
        }
    }
}

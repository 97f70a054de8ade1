/*
 * Returns the same fixed negative long on every call, whatever estimator is passed.
 */
package unnamed;

public final class SentinelValues {

    public static long getSentinelDuration(BandwidthEstimator2 instance) {
        return -9223372036854775807L;
    }
}

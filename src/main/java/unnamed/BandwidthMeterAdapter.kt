/*
 * Adapts a bandwidth estimator so TimestampProvider callers receive its current bitrate estimate.
 */
package unnamed

class BandwidthMeterAdapter(private val bandwidthMeter: BandwidthEstimator2) : TimestampProvider {
    override fun getTimestampMillis(): Long {
        return bandwidthMeter.getBitrateEstimate()
    }
}

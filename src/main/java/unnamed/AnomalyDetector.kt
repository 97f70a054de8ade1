/*
 * Classifies an on-device metric as anomalous when its value lies at least a configured number of
 * standard deviations from the stored mean for that metric name. Statistics come from the
 * repository and are limited to a configured number of versions. A metric that already carries a
 * state keeps it, and until enough samples exist every metric is reported as not anomalous.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sqrt

class AnomalyDetector(
    private val gaussianStatisticsRepository: GaussianStatisticsRepository,
    private val maxVersionsToCount: Int,
    private val deviationFactor: Double,
    private val minSampleSizeBeforeAnomalyDetection: Int
) : MetricEvaluator {
    constructor(gaussianStatisticsRepository: GaussianStatisticsRepository) : this(
        gaussianStatisticsRepository,
        OnDeviceMetricsConfig.getHistoryToCompare(),
        OnDeviceMetricsConfig.getGaussianAnomalyFactor(),
        OnDeviceMetricsConfig.getMinEntriesBeforeAnomalyDetection()
    )

    override fun evaluate(metric: OnDeviceMetric): AnomalyState {
        if (metric.getAnomalyState() !== AnomalyState.NOT_EVALUATED) {
            return metric.getAnomalyState()
        }
        val metricData: GaussianStatistics =
            gaussianStatisticsRepository.getStatistics(
                metric.getName(),
                maxVersionsToCount
            )
        if (metricData.sampleCount < minSampleSizeBeforeAnomalyDetection) {
            return AnomalyState.NOT_ANOMALY
        }

        // For example, a factor of 3 and a variance of 4 give a cutoff of 6, so with a mean of 10
        // a value of 16 or 4 counts as an anomaly, and 15 does not.
        val cutoff = deviationFactor * sqrt(metricData.variance)
        return if (abs(metric.getValue() - metricData.mean) >= cutoff) {
            AnomalyState.IS_ANOMALY
        } else {
            AnomalyState.NOT_ANOMALY
        }
    }
}

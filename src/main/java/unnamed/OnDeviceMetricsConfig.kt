/*
 * Reads on-device metrics settings from the current feature switches on every call, and this
 * object caches nothing. The numeric getters pass defaults, for example 25 tracked entries and a
 * Gaussian anomaly factor of 2.0. isEnabled and getMetricsToTrack pass no default.
 */
package unnamed

object OnDeviceMetricsConfig {
    fun getGaussianAnomalyFactor(): Double =
        FeatureSwitches.getCurrent().getDouble("on_device_metrics_gaussian_anomaly_factor", 2.0)

    fun getMinAppVersion(): Int =
        FeatureSwitches.getCurrent().getInt("on_device_metrics_min_app_version", 0)

    fun getAnomalyToRegressionFactor(): Int =
        FeatureSwitches.getCurrent().getInt("on_device_metrics_anomaly_to_regression_factor", 3)

    fun getNumberEntriesTracked(): Int =
        FeatureSwitches.getCurrent().getInt("on_device_metrics_number_entries_tracked", 25)

    fun getHistoryToCompare(): Int =
        FeatureSwitches.getCurrent().getInt("on_device_metrics_history_to_compare", 2)

    fun isEnabled(): Boolean =
        FeatureSwitches.getCurrent().getBoolean("on_device_metrics_enabled")

    fun getMetricsToTrack(): List<String> =
        FeatureSwitches.getCurrent().getList("on_device_metrics_to_track")

    fun getMinEntriesBeforeAnomalyDetection(): Int =
        FeatureSwitches.getCurrent().getInt("on_device_metrics_min_entries_before_anomaly_detection", 25)
}

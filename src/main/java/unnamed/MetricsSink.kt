/*
 * Contract for a store of on-device metrics that can report, read back values by metric name, and
 * prune old versions. NoOpMetricsSink discards reports, returns empty maps and reports zero
 * pruned.
 */
package unnamed

interface MetricsSink {

    val name: String

    fun pruneBelowVersion(minVersionToKeep: Int): Int

    fun getMetric(metricName: String): Map<Int, Any>
    fun report(metrics: List<OnDeviceMetric>)

    object NoOpMetricsSink : MetricsSink {
        override val name = "NoOp"

        override fun report(metrics: List<OnDeviceMetric>) {
            // No-op
        }

        override fun getMetric(metricName: String): Map<Int, Any> {
            return mapOf()
        }

        override fun pruneBelowVersion(minVersionToKeep: Int): Int {
            return 0
        }
    }
}

/*
 * Holds one named metric value with its version, creation time and anomaly state.
 */
package unnamed

data class OnDeviceMetric(
    val name: String,
    val value: Double,
    val version: Int,
    val creationTime: Long,
    val anomalyState: AnomalyState
) {
    companion object
}

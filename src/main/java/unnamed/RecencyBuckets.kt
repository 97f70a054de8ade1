/*
 * Pairs bucket points with minute thresholds, requiring exactly one more point than there are
 * thresholds.
 */
package unnamed

class RecencyBuckets(
    recencyBucketPoints: List<Int>,
    recencyBucketThresholdsMinutes: List<Long>,
) {
    val points: List<Int>
    val thresholds: List<Long>

    init {
        // Three points with two thresholds are kept; any other size mix falls back to a single
        // point of 1 and no thresholds.
        if (recencyBucketPoints.size == recencyBucketThresholdsMinutes.size + 1) {
            this.points = recencyBucketPoints
            this.thresholds = recencyBucketThresholdsMinutes
        } else {
            this.points = defaultPoints
            this.thresholds = defaultThresholds
        }
    }

    companion object {
        private val defaultPoints = listOf(1)
        private val defaultThresholds = emptyList<Long>()
    }
}

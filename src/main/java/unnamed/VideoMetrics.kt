/*
 * A value holder for whether a video has played and the percentage played, defaulting to false and
 * 0.
 */
package unnamed

class VideoMetrics(
    val hasPlayed: Boolean = false,
    val percentagePlayed: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoMetrics) return false

        if (hasPlayed != other.hasPlayed) return false
        if (percentagePlayed != other.percentagePlayed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (hasPlayed) 1 else 0
        // Example: played at 50 percent hashes to 31 * 1 + 50 = 81.
        result = 31 * result + percentagePlayed
        return result
    }

    override fun toString(): String {
        return "VideoMetrics(hasPlayed=$hasPlayed, percentagePlayed=$percentagePlayed)"
    }
}

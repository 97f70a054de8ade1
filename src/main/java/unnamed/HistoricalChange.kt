package unnamed

import androidx.compose.ui.geometry.Offset

class HistoricalChange(
    val uptimeMillis: Long,
    val position: Long
) {
    /**
     * position is formatted as an Offset rather than printed as a raw Long.
     */
    override fun toString(): String {
        return "HistoricalChange(uptimeMillis=$uptimeMillis, " +
                "position=${Offset(position)})"
    }
}

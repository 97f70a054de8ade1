package unnamed

class HistoricalChange(
    val uptimeMillis: Long,
    val position: Long
) {
    /**
     * position is formatted by a2r.s rather than printed as a raw Long.
     */
    override fun toString(): String {
        return "HistoricalChange(uptimeMillis=$uptimeMillis, " +
                "position=${a2r.s(position)})"
    }
}

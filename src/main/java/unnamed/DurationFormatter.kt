/*
 * Splits a count into quotient and remainder by 60 and formats both, with a leading minus when
 * live.
 */
package unnamed

object DurationFormatter {
    fun format2(duration: Long, live: Boolean): String {
        // Example: 3725 gives " 62:05", or "-62:05" when live.
        val hours = (duration / 60)
        val minutes = duration % 60
        return if (live) "-%01d:%02d".format(hours, minutes) else " %01d:%02d".format(hours, minutes)
    }
}

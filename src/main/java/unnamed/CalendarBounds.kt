/*
 * Places a calendar against inclusive minimum and maximum bounds and maps the result onto a
 * SheetState2 value; classify only delegates to the private check.
 */
package unnamed

import java.util.Calendar

object CalendarBounds {
    fun classify(
        calendar: Calendar,
        minimumCalendar: Calendar,
        maximumCalendar: Calendar,
    ): SheetState2 {
        return classifyInRange(calendar, minimumCalendar, maximumCalendar)
    }

    private fun classifyInRange(
        calendar: Calendar,
        minimumCalendar: Calendar,
        maximumCalendar: Calendar,
    ): SheetState2 {
        val afterMin = calendar.compareTo(minimumCalendar) >= 0
        val beforeMax = calendar.compareTo(maximumCalendar) <= 0
        // Below minimum gives Collapsed, above maximum gives Expanded, and in range with both
        // endpoints included gives Hidden; the minimum test runs first.
        return when {
            !afterMin -> SheetState2.Collapsed
            !beforeMax -> SheetState2.Expanded
            else -> SheetState2.Hidden
        }
    }
}

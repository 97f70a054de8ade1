/*
 * Checks how business hours change as days are toggled and intervals edited. The week helper
 * builds all seven days in Monday-first order. Each day gets the intervals paired with it, and the
 * other days get none.
 */
package unnamed

import com.twitter.business.model.hours.IntervalPosition
import com.twitter.profilemodules.model.business.DayOfWeek
import com.twitter.profilemodules.model.business.HourMinute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BusinessHoursTest {

    private fun week(vararg open: Pair<DayOfWeek, IntervalEntry>): BusinessHours =
        BusinessHours(DayOfWeek.values().sortedBy { it.mondayFirstSortOrder() }.map { day ->
            DayEntry(day, open.filter { it.first == day }.map { it.second })
        })

    @Test
    fun togglingADayOnCopiesTheNearestEarlierDaysHoursAndOffClearsThem() {
        val monday = IntervalEntry(HourMinute(8, 30), HourMinute(12, 0))
        val hours = week(DayOfWeek.MONDAY to monday)

        // Wednesday takes Monday's hours (Tuesday has none), as its own copy.
        assertTrue(hours.toggleDay(DayOfWeek.WEDNESDAY))
        val wednesday = hours.dayEntries.first { it.day == DayOfWeek.WEDNESDAY }
        assertEquals(listOf(IntervalEntry(HourMinute(8, 30), HourMinute(12, 0))), wednesday.intervals)
        // Moving Wednesday's start to 10:00 leaves Monday's at 8:30, so the copied interval is not
        // the same object as Monday's.
        hours.updateInterval(DayOfWeek.WEDNESDAY, 0, HourMinute(10, 0), IntervalPosition.START)
        assertEquals(HourMinute(8, 30), monday.start)
        assertEquals(HourMinute(10, 0), wednesday.intervals[0].openTime)

        // Monday has no earlier day: it gets the default 9:00-17:00 once toggled off and on.
        assertFalse(hours.toggleDay(DayOfWeek.MONDAY))
        assertTrue(hours.dayEntries.first { it.day == DayOfWeek.MONDAY }.isDisabled)
        assertTrue(hours.toggleDay(DayOfWeek.MONDAY))
        assertEquals(listOf(hours.defaultInterval()), hours.dayEntries.first { it.day == DayOfWeek.MONDAY }.intervals)

        // Removing Wednesday's only interval leaves the day closed.
        hours.removeInterval(DayOfWeek.WEDNESDAY, 0)
        assertFalse(hours.dayEntries.first { it.day == DayOfWeek.WEDNESDAY }.isOpen)
    }
}

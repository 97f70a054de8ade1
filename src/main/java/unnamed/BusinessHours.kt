/*
 * Holds one DayEntry per day and edits its intervals by day and index. Every lookup goes through
 * getEntry, which requires an entry for the requested day. toggleDay either fills a day or clears
 * it. Filling copies the intervals of the nearest earlier weekday that has any, or falls back to a
 * single 9:00 to 17:00 interval.
 */
package unnamed

import com.twitter.business.model.hours.IntervalPosition
import com.twitter.profilemodules.model.business.DayOfWeek
import com.twitter.profilemodules.model.business.HourMinute

internal class BusinessHours(val dayEntries: List<DayEntry>) {

    /**
     * Walks backward in Monday-first order from the day before fromDay, returning the first
     * non-empty interval list mapped through copy. Null means no earlier day has intervals.
     */
    private fun copyPreviousDayIntervals(fromDay: DayOfWeek): List<IntervalEntry>? {
        var index = fromDay.mondayFirstSortOrder() - 1
        while (index >= 0) {
            val dayBefore = weekdaysMondayFirst[index--]
            val previousDay = getEntry(dayBefore)
            if (previousDay.hasIntervals()) {
                return previousDay.intervals.map(IntervalEntry::copy)
            }
        }
        return null
    }

    /**
     * first throws NoSuchElementException when dayEntries holds no entry for the day.
     */
    private fun getEntry(dayOfWeek: DayOfWeek): DayEntry =
        dayEntries.first { it.day == dayOfWeek }

    private fun getInterval(dayOfWeek: DayOfWeek, intervalIndex: Int): IntervalEntry =
        getEntry(dayOfWeek).intervals[intervalIndex]

    fun resetDay(day: DayOfWeek) = getEntry(day).resetTo(defaultInterval())

    fun defaultInterval(): IntervalEntry {
        return IntervalEntry(
            HourMinute(9, 0),
            HourMinute(17, 0)
        )
    }

    fun removeInterval(day: DayOfWeek, intervalIndex: Int) =
        getEntry(day).removeInterval(intervalIndex)

    /**
     * The branch depends on isEnabled before the change. The returned value is the negation of
     * isEnabled read after it.
     */
    fun toggleDay(day: DayOfWeek): Boolean {
        val entry = getEntry(day)
        if (entry.isEnabled()) {
            val intervals = copyPreviousDayIntervals(day)
            entry.setIntervals(intervals ?: listOf(defaultInterval()))
        } else {
            entry.clearIntervals()
        }
        return !entry.isEnabled()
    }

    fun updateInterval(
        day: DayOfWeek,
        intervalIndex: Int,
        selection: HourMinute,
        intervalPosition: IntervalPosition
    ) {
        getInterval(day, intervalIndex).update(selection, intervalPosition)
    }

    companion object {
        /**
         * Every DayOfWeek value except SUNDAY, in declaration order, indexed by
         * mondayFirstSortOrder minus one.
         */
        private val weekdaysMondayFirst: List<DayOfWeek> =
            DayOfWeek.values().toMutableList().apply { remove(DayOfWeek.SUNDAY) }
    }
}

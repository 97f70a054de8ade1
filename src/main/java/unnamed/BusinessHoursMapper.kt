/*
 * Turns business hours into one flat list of timeline items, keeping the order of dayEntries. Each
 * day gives a Day item with its icon. An open day is then followed by one Interval item per
 * interval, in list order with its position as index, and then an AddInterval item while the day
 * has fewer than five intervals. A closed day gives only its Day item.
 */
package unnamed

import com.twitter.profilemodules.model.business.DayOfWeek

class BusinessHoursMapper(private val timeFormatter: TimeFormatter) {

    internal fun buildItems(businessHoursDayEntries: BusinessHours): List<TimelineItem3> {
        val items: MutableList<TimelineItem3> = ArrayList()
        businessHoursDayEntries.dayEntries.flatMap { day: DayEntry ->
            buildDayItems(day)
        }.let {
            items.addAll(it)
        }

        return items
    }

    private fun buildDayItems(dayEntry: DayEntry): List<TimelineItem3> {
        val dayItems: MutableList<TimelineItem3> = ArrayList()
        dayItems.add(
            TimelineItem3.Day(getDayIconResId(dayEntry.day), dayEntry.day, dayEntry.isOpen)
        )
        if (dayEntry.isOpen) {
            val intervalItems = buildIntervalItems(dayEntry.intervals, dayEntry.day)
            dayItems.addAll(intervalItems)
            // Caps a day at five intervals: with four intervals the AddInterval item is added,
            // with five it is left out.
            if (intervalItems.size < 5) {
                dayItems.add(TimelineItem3.AddInterval(dayEntry.day))
            }
        }
        return dayItems
    }

    /**
     * Interval keeps both the formatted open and close times and the raw values, plus the
     * interval's position within its day.
     */
    private fun buildIntervalItem(index: Int, interval: IntervalEntry, day: DayOfWeek): TimelineItem3.Interval {
        return TimelineItem3.Interval(
            timeFormatter.format(interval.openTime, true),
            timeFormatter.format(interval.closeTime, true),
            day,
            index,
            interval.openTime,
            interval.closeTime
        )
    }

    private fun buildIntervalItems(
        intervals: List<IntervalEntry>,
        day: DayOfWeek
    ): List<TimelineItem3> {
        return intervals.mapIndexed { index, interval ->
            buildIntervalItem(index, interval, day)
        }
    }

    companion object {
        private val dayIconResIds: Map<DayOfWeek, Int> = mapOf(
            DayOfWeek.MONDAY to BusinessHoursResources.monday,
            DayOfWeek.TUESDAY to BusinessHoursResources.tuesday,
            DayOfWeek.WEDNESDAY to BusinessHoursResources.wednesday,
            DayOfWeek.THURSDAY to BusinessHoursResources.thursday,
            DayOfWeek.FRIDAY to BusinessHoursResources.friday,
            DayOfWeek.SATURDAY to BusinessHoursResources.saturday,
            DayOfWeek.SUNDAY to BusinessHoursResources.sunday
        )

        /**
         * Throws if the day is not a key of the map above.
         */
        private fun getDayIconResId(day: DayOfWeek): Int = dayIconResIds[day]!!
    }
}

/*
 * Turns business-hours data into a display model: each day's intervals become IntervalEntry
 * values, days missing from the input get an empty DayEntry, and the week is sorted Monday first.
 * toBusinessHoursModel is the entry point, and the private helpers below run in that order with no
 * shared state.
 */
package unnamed

import com.twitter.business.model.hours.BusinessHoursData
import com.twitter.business.model.hours.DayAndOpenHours
import com.twitter.business.model.hours.OpenHoursInterval
import com.twitter.profilemodules.model.business.DayOfWeek
import java.util.TimeZone

/**
 * Underscores in the zone id become spaces, so "America/New_York" displays as "America/New York".
 */
fun TimeZone.toDisplayName(): String = id.replace("_", " ")


fun BusinessHoursData.toBusinessHoursModel(): BusinessHoursState {
    val interval = this.dailyBusinessHours
    return BusinessHoursState(
        this.hoursType,
        toWeekSchedule(interval),
        this.timezone
    )
}

private fun toWeekSchedule(businessHoursData: List<DayAndOpenHours>): BusinessHours {
    val businessDays: List<DayEntry> = businessHoursData.map { daySchedule: DayAndOpenHours ->
        daySchedule.toDaySchedule()
    }

    val dayOfWeekToDaySchedule: MutableMap<DayOfWeek, DayEntry> = mutableMapOf()
    for (businessDay in businessDays) {
        // If the input lists the same day twice, the later entry replaces the earlier one.
        dayOfWeekToDaySchedule[businessDay.day] = businessDay
    }

    for (dayOfWeek in DayOfWeek.values()) {
        if (!dayOfWeekToDaySchedule.containsKey(dayOfWeek)) {
            dayOfWeekToDaySchedule[dayOfWeek] = DayEntry(dayOfWeek)
        }
    }

    val weeklySchedule: List<DayEntry> = dayOfWeekToDaySchedule.values.sortedWith(
        Comparator { o1, o2 ->
            compareNaturally(
                o1.day.mondayFirstSortOrder(),
                o2.day.mondayFirstSortOrder()
            )
        }
    ) // sort by week order, with Monday first

    return BusinessHours(weeklySchedule)

}

private fun DayAndOpenHours.toDaySchedule(): DayEntry {
    val day = this.day
    val intervals = this.intervals
        .map { it.toOpenInterval() }
        .toList()
    return DayEntry(day, intervals)
}

private fun OpenHoursInterval.toOpenInterval() = IntervalEntry(
    openingTime = this.start,
    closingTime = this.end
)

/*
 * Converts the business-hours editing state into a BusinessHoursData value. toBusinessHoursData
 * turns the day entries into DayAndOpenHours through toDayAndOpenHoursList, which maps each
 * IntervalEntry to an OpenHoursInterval. It then pairs that list with the unchanged selection and
 * time zone.
 */
package unnamed

import com.twitter.business.model.hours.BusinessHoursData
import com.twitter.business.model.hours.DayAndOpenHours
import com.twitter.business.model.hours.OpenHoursInterval
import java.util.ArrayList
import java.util.TimeZone

internal data class BusinessHoursState constructor(
    val hoursTypeSelection: HoursTypeSelection,
    val dayEntries: BusinessHours,
    val timezone: TimeZone
) {
    fun toBusinessHoursData(): BusinessHoursData {
        val dayAndOpenHoursList =
            toDayAndOpenHoursList(hoursTypeSelection, dayEntries.dayEntries)
        return BusinessHoursData(hoursTypeSelection, dayAndOpenHoursList, timezone)
    }

    private fun toOpenHoursInterval(intervalEntry: IntervalEntry): OpenHoursInterval {
        return OpenHoursInterval(intervalEntry.start, intervalEntry.end)
    }

    private fun toDayAndOpenHoursList(
        hoursTypeSelection: HoursTypeSelection,
        dayEntries: List<DayEntry>
    ): List<DayAndOpenHours> {
        val dayHours: MutableList<DayAndOpenHours?> = ArrayList()
        for (dayEntry in dayEntries) {
            // A day yields hours only when it is not disabled and the selection is CUSTOM_HOURS,
            // so any other selection makes every day null and the result empty.
            val dayAndOpenHours: DayAndOpenHours? =
                if (!dayEntry.isDisabled && hoursTypeSelection == HoursTypeSelection.CUSTOM_HOURS) {
                    DayAndOpenHours(
                        dayEntry.day,
                        dayEntry.intervals.map { openHoursInterval: IntervalEntry ->
                            toOpenHoursInterval(
                                openHoursInterval
                            )
                        })
                } else {
                    null
                }
            // Do not add date, time interval if the day hours are not in custom hours mode or if
            // the day is greyed out
            dayHours.add(dayAndOpenHours)
        }
        // Dropping nulls keeps the input order of surviving days; three days with the middle one
        // disabled give two entries.
        return dayHours.filterNotNull()
    }
}

/*
 * Turns a scheduled timestamp into a localized label, choosing a today, tomorrow or dated string
 * and filling it with the time of day. Both functions follow the same branch order and differ only
 * in which string resources they use.
 */
package unnamed

import android.content.res.Resources

object ScheduledTimeFormatter {

    // Scheduled time relative to today / tomorrow, or with its date otherwise.
    @JvmStatic
    fun formatScheduledAt(res: Resources, scheduledTime: Long): String {
        // The time of day is computed once and used by every branch; the dated branch also adds
        // the day and month.
        val timeOfDay = RelativeTimeFormatter.getTimeOfDayString(res, scheduledTime)
        return when {
            // Today is checked before tomorrow, and any other time, earlier or later, falls
            // through to the dated string.
            Clock3.isToday(scheduledTime) ->
                res.getString(CommonStrings.TODAY_AT, timeOfDay)
            Clock3.isTomorrow(scheduledTime) ->
                res.getString(CommonStrings.TOMORROW_AT, timeOfDay)
            else ->
                res.getString(
                    ScheduledStrings.SCHEDULED_AT_DATE,
                    RelativeTimeFormatter.formatDayMonth(res, scheduledTime),
                    timeOfDay
                )
        }
    }

    // Same as formatScheduledAt, using the single-line string variants.
    @JvmStatic
    fun formatScheduledLine(res: Resources, scheduledTime: Long): String {
        val timeOfDay = RelativeTimeFormatter.getTimeOfDayString(res, scheduledTime)
        return when {
            Clock3.isToday(scheduledTime) ->
                res.getString(CommonStrings.TODAY_LINE, timeOfDay)
            Clock3.isTomorrow(scheduledTime) ->
                res.getString(CommonStrings.TOMORROW_LINE, timeOfDay)
            else ->
                res.getString(
                    ScheduledStrings.SCHEDULED_LINE_DATE,
                    RelativeTimeFormatter.formatDayMonth(res, scheduledTime),
                    timeOfDay
                )
        }
    }
}

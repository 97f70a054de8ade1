package unnamed

import com.twitter.profilemodules.model.business.DayOfWeek
import com.twitter.profilemodules.model.business.HourMinute

/**
 * The rows of the business hours list: per day, its header, its opening intervals and a row to
 * add one more.
 */
sealed class TimelineItem3 {

    /** A day's header row: its icon, the day, and whether it is open. */
    data class Day(val iconResId: Int, val day: DayOfWeek, val isOpen: Boolean) : TimelineItem3()

    /** The row that adds an interval to the day. */
    data class AddInterval(val day: DayOfWeek) : TimelineItem3()

    /** One opening interval of a day, with its times as shown and as values. */
    data class Interval(
        val startTimeLabel: String,
        val endTimeLabel: String,
        val day: DayOfWeek,
        val index: Int,
        val startTime: HourMinute,
        val endTime: HourMinute
    ) : TimelineItem3()
}

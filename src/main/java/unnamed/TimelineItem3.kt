package unnamed

import com.twitter.profilemodules.model.business.DayOfWeek
import com.twitter.profilemodules.model.business.HourMinute

/**
 * The rows of the business hours list: per day, its header, its opening intervals and a row to
 * add one more.
 */
sealed class TimelineItem3 {

    /** A section header row. */
    data class Header(val title: String) : TimelineItem3()

    /** The row that picks the kind of hours: none, always open or custom. */
    data class Hours(private val hoursType: HoursTypeSelection) : TimelineItem3() {
        fun getHoursType(): HoursTypeSelection = hoursType
    }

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
    ) : TimelineItem3(), IntervalItem {
        override fun startTimeLabel(): String = startTimeLabel
        override fun endTimeLabel(): String = endTimeLabel
        override fun day(): DayOfWeek = day
        override fun index(): Int = index
        override fun startTime(): HourMinute = startTime
        override fun endTime(): HourMinute = endTime
    }

    /** An interval row as its binder reads it: [Interval] under the binder's name. */
    interface IntervalItem {
        fun startTimeLabel(): String
        fun endTimeLabel(): String
        fun day(): DayOfWeek
        fun index(): Int
        fun startTime(): HourMinute
        fun endTime(): HourMinute
    }
}

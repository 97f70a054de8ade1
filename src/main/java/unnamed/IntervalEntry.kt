package unnamed

import com.twitter.business.model.hours.IntervalPosition
import com.twitter.profilemodules.model.business.HourMinute

/**
 * One opening interval of a day while its hours are edited: the opening and closing time, each of
 * which the editor can change.
 */
class IntervalEntry(openingTime: HourMinute, closingTime: HourMinute) {

    var start: HourMinute = openingTime
        private set

    var end: HourMinute = closingTime
        private set

    val openTime: HourMinute get() = start

    val closeTime: HourMinute get() = end

    /** A separate entry with the same times, so that editing one leaves the other as it is. */
    fun copy(): IntervalEntry = IntervalEntry(start, end)

    /** Sets the opening or the closing time, as the position says. */
    fun update(selection: HourMinute, position: IntervalPosition) {
        when (position) {
            IntervalPosition.START -> start = selection
            IntervalPosition.END -> end = selection
        }
    }

    override fun equals(other: Any?): Boolean =
        other is IntervalEntry && start == other.start && end == other.end

    override fun hashCode(): Int = 31 * start.hashCode() + end.hashCode()

    override fun toString(): String = "IntervalEntry(start=$start, end=$end)"
}

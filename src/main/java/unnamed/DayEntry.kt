package unnamed

import com.twitter.profilemodules.model.business.DayOfWeek

/**
 * A day's opening intervals while its hours are edited. A day with no interval is closed: it is
 * shown greyed out and its hours are left out when they are saved.
 */
class DayEntry(val day: DayOfWeek, intervals: List<IntervalEntry> = emptyList()) {

    private val entries: MutableList<IntervalEntry> = intervals.toMutableList()

    val intervals: List<IntervalEntry> get() = entries

    val isOpen: Boolean get() = entries.isNotEmpty()

    val isDisabled: Boolean get() = entries.isEmpty()

    fun hasIntervals(): Boolean = entries.isNotEmpty()

    /**
     * True while the day is closed, that is while toggling it turns it on (BusinessHours.toggleDay
     * gives a closed day intervals and clears an open one's).
     */
    fun isEnabled(): Boolean = entries.isEmpty()

    fun setIntervals(intervals: List<IntervalEntry>) {
        entries.clear()
        entries.addAll(intervals)
    }

    fun clearIntervals() = entries.clear()

    /** Leaves the day with the one given interval. */
    fun resetTo(interval: IntervalEntry) = setIntervals(listOf(interval))

    fun removeInterval(index: Int): IntervalEntry = entries.removeAt(index)

    override fun equals(other: Any?): Boolean =
        other is DayEntry && day == other.day && entries == other.entries

    override fun hashCode(): Int = 31 * day.hashCode() + entries.hashCode()

    override fun toString(): String = "DayEntry(day=$day, intervals=$entries)"
}

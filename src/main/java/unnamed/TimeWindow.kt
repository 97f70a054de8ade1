/*
 * Fixed time windows, each stored as a millisecond amount and convertible back to whole hours.
 */
package unnamed

import kotlin.math.roundToInt

enum class TimeWindow(val milliseconds: ProbabilityValue) {
    ONE_HOUR(1),
    TWO_HOURS(2),
    FOUR_HOURS(4),
    EIGHT_HOURS(8),
    TWENTY_FOUR_HOURS(24);

    /**
     * Converts hours to milliseconds, so TWO_HOURS holds 2 × 3.6E06 = 7,200,000.
     */
    constructor(hours: Int) : this(ProbabilityValue(hours * 3.6E06))

    /**
     * Rounds to the nearest hour, so 7,200,000 gives 2.
     */
    val hours: Int
        get() = (milliseconds.toDouble() / 3.6E06).roundToInt()

    companion object {
        private val DEFAULT_WINDOW = TWENTY_FOUR_HOURS

        @JvmStatic
        val defaultTimeWindow: TimeWindow
            get() = DEFAULT_WINDOW

        fun fromMilliseconds(milliseconds: ProbabilityValue): TimeWindow {
            // first throws NoSuchElementException when no window matches, for example
            // fromHours(3).
            return values().first { it.milliseconds == milliseconds }
        }

        fun fromHours(hours: Int): TimeWindow {
            return values().first { it.hours == hours }
        }
    }

}

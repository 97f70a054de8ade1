/*
 * Formats an entry's sortIndex as a day label. Today and yesterday get fixed resource strings;
 * other dates use one of three SimpleDateFormat patterns, chosen by whether the date is in the
 * same week, the same year, or further back.
 */
package unnamed

import android.content.res.Resources
import java.text.SimpleDateFormat

class RelativeDateFormatter(private var res: Resources) {
    /**
     * Locale and patterns are read once at construction; only the today and yesterday strings are
     * read from res on each call.
     */
    private val locale = res.configuration.locale
    private val sameWeekDateFormat =
        SimpleDateFormat(UserListUtils.getSameWeekPattern(res), locale)
    private val sameYearDateFormat =
        SimpleDateFormat(UserListUtils.getSameYearPattern(res), locale)
    private val overYearDateFormat =
        SimpleDateFormat(UserListUtils.getOverYearPattern(res), locale)

    /**
     * The checks run from the narrowest range to the widest, and any date that matches none falls
     * back to the over-year format.
     */
    fun format(entry: TimestampEntry): String {
        val messageDate = entry.sortIndex
        return if (DateRangeUtils.isToday(messageDate)) {
            res.getString(DateStrings.today_without_time)
        } else if (DateRangeUtils.isYesterday(messageDate)) {
            res.getString(DateStrings.yesterday_without_time)
        } else if (DateRangeUtils.isSameWeek(messageDate)) {
            sameWeekDateFormat.format(messageDate)
        } else if (DateRangeUtils.isSameYear(messageDate)) {
            sameYearDateFormat.format(messageDate)
        } else if (DateRangeUtils.isOverYear(messageDate)) {
            overYearDateFormat.format(messageDate)
        } else {
            overYearDateFormat.format(messageDate)
        }
    }
}

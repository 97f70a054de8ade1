package unnamed

import android.content.res.Resources
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formats the durations, times and dates of broadcasts and replays: clock forms ("4:05",
 * "1:02:03") for scrubbers and thumbnails, worded forms ("1h 2m") from the app's strings for
 * stats and countdowns.
 */
object DurationFormatter2 {

    /** A count of seconds on the clock: "m:ss" under an hour, "h:mm:ss" from an hour on. */
    @JvmStatic
    fun timeFormat(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return if (hours > 0) {
            String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.ROOT, "%d:%02d", minutes, secs)
        }
    }

    /** A duration of seconds (a replay thumbnail's length) on the clock, as [timeFormat]. */
    @JvmStatic
    fun format(seconds: Long): String = timeFormat(seconds)

    /** Elapsed seconds on the clock, as [timeFormat]. */
    @JvmStatic
    fun formatSeconds(seconds: Long): String = timeFormat(seconds)

    /** Seconds in words, as [format] with milliseconds. */
    @JvmStatic
    fun formatSeconds(seconds: Long, res: Resources): String = format(seconds * 1000, res)

    /**
     * Milliseconds in words, in whole units: "1h 2m" from an hour on, "2m 5s" from a minute on,
     * else "5s".
     */
    @JvmStatic
    fun format(millis: Long, res: Resources): String {
        val total = millis / 1000
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return when {
            hours > 0 -> res.getString(R.string.durfmt_hours_minutes, hours, minutes)
            minutes > 0 -> res.getString(R.string.durfmt_minutes_seconds, minutes, secs)
            else -> res.getString(R.string.durfmt_seconds, secs)
        }
    }

    /** A point in time in the given date pattern ("MMM yyyy"), in the device's locale and zone. */
    @JvmStatic
    fun getDateFromMillis(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /**
     * The time that a drag of [distance] pixels along a bar [barWidth] pixels wide stands for,
     * when the whole bar is [duration].
     */
    @JvmStatic
    fun distanceToDuration(distance: Float, barWidth: Float, duration: Long): Long {
        if (barWidth <= 0f) return 0
        return (distance / barWidth * duration).toLong()
    }

    /**
     * The label followed by the scheduled start: its time of day when it falls today, else its
     * date and time, in the resources' locale.
     */
    @JvmStatic
    fun formatStartTime(res: Resources, startMillis: Long, label: String): String {
        val locale = res.configuration.locales[0]
        val start = Calendar.getInstance().apply { timeInMillis = startMillis }
        val now = Calendar.getInstance()
        val sameDay = start.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            start.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
        val formatter = if (sameDay) {
            DateFormat.getTimeInstance(DateFormat.SHORT, locale)
        } else {
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)
        }
        return "$label ${formatter.format(Date(startMillis))}"
    }
}

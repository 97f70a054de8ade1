package unnamed

import android.content.Context
import android.text.format.DateFormat
import com.twitter.profilemodules.model.business.HourMinute
import java.util.Calendar

/**
 * Formats a time of day of a business's hours for display.
 */
class TimeFormatter(private val context: Context) {

    /**
     * With [followDeviceClock] the device's 12- or 24-hour setting and locale decide the form
     * ("9:00 AM", "09:00"); without it the time is given on the 24-hour clock ("09:00").
     */
    fun format(time: HourMinute, followDeviceClock: Boolean): String {
        if (!followDeviceClock) {
            return String.format(java.util.Locale.ROOT, "%02d:%02d", time.hour, time.minute)
        }
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, time.hour)
        calendar.set(Calendar.MINUTE, time.minute)
        return DateFormat.getTimeFormat(context).format(calendar.time)
    }
}

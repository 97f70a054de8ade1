/*
 * Turns a broadcast's retryAt timestamp into a localized start-time string, using a short time
 * pattern built once per formatter instance.
 */
package unnamed

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date

class BroadcastStartTimeFormatter(val context: Context) {

    private val lazyFormatter by lazy {
        SimpleDateFormat(RelativeTimeFormatter.getShortTimeLabel(context), LocaleUtils.getLocale())
    }

    fun formatStartTime(broadcast: Broadcast): String? {
        // Returns null when retryAt is absent, so callers must handle a missing start time.
        val startTime: Long = broadcast.retryAt?.toLong() ?: return null
        return context.getString(StringResources.start_time_format, lazyFormatter.format(Date(startTime)))
    }
}

/*
 * Exposes three SimpleDateFormat instances, a locale tag and a time-zone ID.
 */
package unnamed

import java.text.SimpleDateFormat

interface DateFormats {
    val timeFormat: SimpleDateFormat
    val dateFormat: SimpleDateFormat
    val fullDateFormat: SimpleDateFormat
    val localeTag: String
    val timeZoneId: String
}

package unnamed

import android.text.format.Time

object TimeParser {

    /**
     * Parses an RFC 3339 formatted time and returns the time in millis.
     */
    @JvmStatic
    fun parseRfc3339Millis(time: String): Long {
        val d = Time()
        d.parse3339(time)
        return d.toMillis(false)
    }

    /**
     * Parses an RFC 3339 formatted time and returns the time in millis, or
     * null if the string is null or empty.
     */
    @JvmStatic
    fun String?.parseRfc3339MillisOrNull(): Long? {
        // Null or empty input returns null without parsing; any other string goes to parse3339 as
        // is.
        return if (this != null && this.length > 0) {
            parseRfc3339Millis(this)
        } else {
            null
        }
    }
}

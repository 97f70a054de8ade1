/*
 * Converts stream timestamps to Unix milliseconds and compares them. NTP values go through
 * Clock.toMillis, and PDT strings are parsed with one shared pattern that includes milliseconds
 * and a zone offset.
 */
package unnamed

import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Locale

object NtpTimeConverter {
    private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

    /**
     * Returns the NTP time in milliseconds if present, otherwise falls back to PDT or Viewer NTP.
     */
    fun toUnixMillis(
        broadcasterNtp: BigInteger?,
        pdt: String?,
        viewerNtp: BigInteger?
    ): Long {
        // Order of preference: a positive broadcaster NTP, then any non-null PDT, then a positive
        // viewer NTP, else 0. For example, broadcasterNtp 0 with pdt set uses the PDT even when
        // viewerNtp is positive.
        return if (broadcasterNtp != null && broadcasterNtp > BigInteger.ZERO) {
            Clock.toMillis(broadcasterNtp)
        } else if (pdt != null) {
            parsePdtToMillis(pdt)
        } else if (viewerNtp != null && viewerNtp > BigInteger.ZERO) {
            Clock.toMillis(viewerNtp)
        } else {
            0L
        }
    }

    fun parsePdtToMillis(pdt: String): Long {
        // parse throws ParseException when the text does not match the pattern.
        return DATE_FORMAT.parse(pdt).time
    }

    fun isNtpNotAfter(ntpMessage: Long, ntpReference: Long): Boolean {
        return ntpMessage <= ntpReference
    }

    fun isNtpNotAfterPdt(ntpMessage: Long, pdtReference: String): Boolean {
        return ntpMessage <= parsePdtToMillis(pdtReference)
    }

    fun isPdtNotAfterNtp(pdtMessage: String, ntpReference: Long): Boolean {
        return parsePdtToMillis(pdtMessage) <= ntpReference
    }

    fun isPdtNotAfterPdt(pdtMessage: String, pdtReference: String): Boolean {
        return parsePdtToMillis(pdtMessage) <= parsePdtToMillis(pdtReference)
    }

    fun getDateFormat(): SimpleDateFormat = DATE_FORMAT
}

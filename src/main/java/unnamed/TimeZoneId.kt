/*
 * Enumerates time zones, each paired with its IANA zone ID string.
 */
package unnamed

enum class TimeZoneId(val timeZoneName: String) {
    PACIFIC_KANTON("Pacific/Kanton")
}

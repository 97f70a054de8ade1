/*
 * Connection stages in declared order, from DISCONNECTED up to WEB_RTC_UP.
 */
package unnamed

enum class ConnectionState2 {
    DISCONNECTED,

    ATTACHED,

    JOINED,

    SIGNALING,

    WEB_RTC_UP
}

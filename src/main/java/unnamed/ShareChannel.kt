/*
 * Lists four share channels: call, SMS, email and direct message.
 */
package unnamed

internal enum class ShareChannel {
    CALL,
    SMS,
    EMAIL,
    DIRECT_MESSAGE
}

/*
 * Enumerates two contact channels: email and messaging.
 */
package unnamed

enum class ContactChannel {
    EMAIL,
    MESSAGING
}

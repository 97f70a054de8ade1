/*
 * A data class holding one Long notificationId as a SealedBase2 subtype, compared by value.
 */
package unnamed

data class NotificationIdArg(val notificationId: Long) : SealedBase2()

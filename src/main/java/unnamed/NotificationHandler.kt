/*
 * Contract for handling a notification, returning its NotificationInfo as a Single.
 */
package unnamed

interface NotificationHandler {
    fun handle(notificationInfo: NotificationInfo): Single<NotificationInfo>
}

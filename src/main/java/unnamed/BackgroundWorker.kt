/*
 * Contract for running background work for a notification, with optional extra JSON data.
 */
package unnamed

interface BackgroundWorker {

    fun doBackgroundWorkFor(notificationInfo: NotificationInfo, additionalJsonData: Map<String, Any?> = emptyMap())

}

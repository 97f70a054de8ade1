/*
 * Adds labelled event and action logging that takes client event info.
 */
package unnamed

interface TopicsEventLogger : EventReporter {

    fun logEvent(info: ClientEventInfo, eventLabel: String)

    fun logAction(info: ClientEventInfo, actionLabel: String)
}

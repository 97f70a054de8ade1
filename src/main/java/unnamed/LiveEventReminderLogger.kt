/*
 * Logs analytics events for the live-event reminder button, each carrying a scribe item built from
 * the configured event id and the given reminder subscription. Click and impression events differ
 * only in the action name and, for clicks, an optional section that replaces the default timeline
 * section.
 */
package unnamed

import com.twitter.model.liveevent.LiveEventConfiguration

class LiveEventReminderLogger(private val configuration: LiveEventConfiguration) {

    private fun buildScribeItem(subscription: ReminderSubscription): ScribeItem {

        // A fresh item is built for every event, with its source always set to null.
        val template: LiveEventScribeItemBuilder = LiveEventScribeItemBuilder(configuration.eventId)
                .setSource(null)
                .setSubscription(subscription)
        return template.build()
    }

    private fun logScribeEvent(eventName: EventName, writer: JsonObjectWriter) {
        val builder: ClientEventLogBuilder<ClientEventLog> = ClientEventLog()
        builder.addItem(writer)
        builder.setEventName(eventName)
        Analytics.log(builder)
    }

    /**
     * A null section falls back to live_event_timeline, the same section that impressions always
     * use.
     */
    fun logReminderClick(subscription: ReminderSubscription, section: String?) {
        logScribeEvent(
                EventName.Companion.create(
                        section ?: "live_event_timeline",
                        "",
                        "",
                        "reminder_button",
                        "click"
                ),
                buildScribeItem(subscription)
        )
    }

    fun logReminderImpression(subscription: ReminderSubscription) {
        logScribeEvent(
                EventName.Companion.create(
                        "live_event_timeline",
                        "",
                        "",
                        "reminder_button",
                        "impression"
                ),
                buildScribeItem(subscription)
        )
    }
}

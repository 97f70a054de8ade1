/*
 * Sends analytics events for clicks on audio space buttons. Each public method builds an EventName
 * from a page, a component and an action, and pairs it with a scribe item built from the broadcast
 * id. logScribe then wraps both in a ClientEventLog and passes it to Analytics.log. The join and
 * replay clicks use the "live_event_timeline" page, while the reminder click uses
 * "live_event_carousel".
 */
package unnamed

class LiveEventScribeHelper {
    private fun buildScribeItemBuilder(broadcastId: String): LiveEventScribeItemBuilder {
        // The broadcast id is used twice, as the builder's own id and as the space broadcast id,
        // and the live event id is cleared.
        return LiveEventScribeItemBuilder(broadcastId).setLiveEventId(null).setSpaceBroadcastId(broadcastId)
    }

    /**
     * Marks a reminder as available and records whether the user is subscribed. For example,
     * isReminderSet = false logs subscribed as ScribeFlag.FALSE.
     */
    private fun buildScribeItem(broadcastId: String, isReminderSet: Boolean): ScribeItem {
        return buildScribeItemBuilder(broadcastId)
            .setReminderDetails(
                    ReminderScribeDetails.Builder()
                            .setReminderAvailable(ScribeFlag.TRUE)
                            .setSubscribed(if (isReminderSet) ScribeFlag.TRUE else ScribeFlag.FALSE)
                            .setMetadata(null)
                            .build()
            )
            .build()
    }

    private fun logScribe(eventName: EventName, builder: JsonObjectWriter) {
        val clientEvent: ClientEventLogBuilder<ClientEventLog> = ClientEventLog()
        clientEvent.addScribeItem(builder)
        clientEvent.setEventName(eventName)
        Analytics.log(clientEvent)
    }

    fun logJoinClick(broadcastId: String) {
        val eventName: EventName = EventName.create(
                "live_event_timeline",
                "",
                "",
                "audiospace_join_live_button",
                "click"
        )
        logScribe(eventName, buildScribeItemBuilder(broadcastId).build())
    }

    fun logReplayClick(broadcastId: String) {
        val eventName = EventName.create(
                "live_event_timeline",
                "",
                "",
                "audiospace_start_replay_button",
                "click"
        )
        logScribe(eventName, buildScribeItemBuilder(broadcastId).build())
    }

    fun logReminderClick(broadcastId: String, isReminderSet: Boolean) {
        val eventName = EventName.create(
                "live_event_carousel",
                "",
                "",
                "audiospace_reminder_button",
                "click"
        )
        logScribe(eventName, buildScribeItem(broadcastId, isReminderSet))
    }
}

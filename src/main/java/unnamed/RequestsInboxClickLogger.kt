package unnamed

/**
 * Logs client events for clicks in the message requests timeline.
 */
class RequestsInboxClickLogger : RequestsInboxClickListener {

    /**
     * Logs one event per click. The name shares its requests_timeline prefix with the pivot click
     * below.
     */
    override fun onConversationClick() {
        Analytics.log(
            ClientEventBuilder()
                .setEventName("messages:inbox:requests_timeline:conversation:click")
        )
    }

    override fun onLowQualityPivotClick() {
        Analytics.log(
            ClientEventBuilder("messages:inbox:requests_timeline:low_quality_pivot:click")
        )
    }
}

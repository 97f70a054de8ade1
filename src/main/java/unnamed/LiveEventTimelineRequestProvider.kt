package unnamed

/**
 * Scribe details for live event timeline metadata requests.
 */
class LiveEventTimelineRequestProvider : HasScribeDetails {

    private val timelineName = "live_event_timeline"
    private val requestType = "metadata_request"

    /**
     * Only the first and fifth name parts are set. The middle three are left blank.
     */
    override val scribeDetails: EventName
        get() = EventName
                .create(timelineName, "", "", "", requestType)

}

/*
 * Logs impression, follow, unfollow and click events for a named entity. Each method builds a
 * client event with its action string and sends it to Analytics. Every event also gets an item
 * that carries the search query from searchActivityArgs.
 */
package unnamed

class SearchEntityEventLogger(
    override val eventSectionPrefix: PageSection,
    private val searchActivityArgs: SearchActivityArgs,
) : EventLogger {
    override fun logImpression(clientEventInfo: ClientEventInfo?, entityName: String) {
        Analytics.log(buildEvent(clientEventInfo, entityName, "impression"))
    }

    override fun logFollow(clientEventInfo: ClientEventInfo?, entityName: String) {
        Analytics.log(buildEvent(clientEventInfo, entityName, "follow"))
    }

    override fun logUnfollow(clientEventInfo: ClientEventInfo?, entityName: String) {
        Analytics.log(buildEvent(clientEventInfo, entityName, "unfollow"))
    }

    override fun logClick(clientEventInfo: ClientEventInfo?, entityName: String) {
        Analytics.log(buildEvent(clientEventInfo, entityName, "click"))
    }

    /**
     * The log returned by createEvent gets the query item added and is returned as the same
     * object.
     */
    fun buildEvent(clientEventInfo: ClientEventInfo?, entityName: String, action: String): ClientEventLog {
        val eLog = createEvent(clientEventInfo, entityName, action)
        eLog.addItem(ScribeCallback.Builder().setQuery(searchActivityArgs.query()).build())
        return eLog
    }
}

/*
 * Logs home timeline analytics for load time, start-at-top outcome and flings. Each public method
 * picks a page name from the source screen, builds an EventName for that page and passes a
 * ClientEventLog to Analytics.
 */
package unnamed

object HomeEventTracker {
    private fun loadingHideEvent(eventPage: String): EventName {
        return EventName.create(eventPage, "", "", "loading_indicator", "hide")
    }

    private fun startAtTopSuccessEvent(eventPage: String): EventName {
        return EventName.create(eventPage, "", "start_at_top", "", "success")
    }

    private fun startAtTopFailEvent(eventPage: String): EventName {
        return EventName.create(eventPage, "", "start_at_top", "", "fail")
    }

    @JvmStatic
    fun trackHomeLoadTime(sourceScreen: Int, duration: Long) {
        // Screen 34 maps to home_latest and every other value to home; the other two methods
        // repeat this rule, so keep them in step.
        val page: String = if (sourceScreen == 34) {
            "home_latest"
        } else {
            "home"
        }
        // duration is treated as a start time: a start of 1000 with Clock3.now() at 1450 logs 450.
        val elapsed: Long = Clock3.now() - duration
        val event: EventName = loadingHideEvent(page)
        Analytics.log(ClientEventLog(event).setDuration(elapsed))
    }

    @JvmStatic
    fun trackHomeStartAtTop(sourceScreen: Int, isFailure: Boolean) {
        val page: String = if (sourceScreen == 34) {
            "home_latest"
        } else {
            "home"
        }
        // Failure and success differ only in the final action part of the event name.
        val event: EventName = if (isFailure) startAtTopFailEvent(page) else startAtTopSuccessEvent(page)
        Analytics.log(ClientEventLog(event))
    }

    fun trackHomeFling(sourceScreen: Int, sessionId: Long, pageId: Long) {
        val page: String = if (sourceScreen == 34) {
            "home_latest"
        } else {
            "home"
        }
        val event: EventName = EventName.create(page, "", "start_at_top", "", "fling")
        val log: BaseEventLog<ClientEventLog> = ClientEventLog(event)
        // The session id goes into the duration field and the page id into the value field.
        log.setDuration(sessionId)
        log.setValue(pageId)
        Analytics.log(log)
    }
}

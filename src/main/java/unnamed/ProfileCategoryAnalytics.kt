/*
 * Logs click and impression events for the profile category label by wrapping fixed event names in
 * a ClientEventLog sent to Analytics. The names are built once in the companion, and get() returns
 * the instance held by ProfileCategorySubgraph.
 */
package unnamed

class ProfileCategoryAnalytics {
    private fun logEvent(event: EventName) {
        Analytics.log(ClientEventLog(event))
    }

    fun logClick() {
        logEvent(CLICK_EVENT)
    }

    fun logImpression() {
        logEvent(IMPRESSION_EVENT)
    }

    companion object {
        private val CLICK_EVENT = EventName.create(
            "profile",
            "category_label",
            "",
            "",
            "click"
        )

        private val IMPRESSION_EVENT = EventName.create(
            "profile",
            "category_label",
            "",
            "",
            "impression"
        )
        @JvmStatic
        fun get() : ProfileCategoryAnalytics = ProfileCategorySubgraph.get().profileCategoryAnalytics()
    }
}

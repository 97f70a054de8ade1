package unnamed

/** An analytics event: its category, what it concerns, and what happened. */
data class AnalyticsEvent(val category: String, val subject: String, val action: String)

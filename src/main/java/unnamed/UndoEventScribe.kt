/*
 * Builds and sends scribe events for undo-send and subscription flows. createEvent wraps the
 * namespace in a ClientEventLog and attaches a SubscriptionScribeDetails item that holds the
 * optional values, but only when its hasAnyField check passes. logEvent gives each value a null
 * default, calls createEvent and hands the result to Analytics.log.
 */
package unnamed

class UndoEventScribe {
    companion object {
        /**
         * A builder utility for the send undo Scribe events
         */
        fun createEvent(
            eventNamespace: EventName, // Main namespace for log event
            draftId: Long?,
            undoTweetPeriod: Int?,
            referringPage: String?,
            carouselItemTitle: String?,
            subscriptionErrorMessage: String?,
            endReason: String?,
            sessionDurationInSeconds: Int?,
            undoCount: Int?,
            numberOfTweets: Int?,
            isReply: Boolean?,
            subscriptionEnabled: Boolean?,
            userHasTwitterBlueClaim: Boolean?,
            appIconId: String?,
        ): ClientEventLog {
            val scribe = ClientEventLog(eventNamespace)

            // The constructor takes values in its own order, with undoCount, numberOfTweets and
            // isReply before referringPage, unlike this method's parameter order. Keep the
            // positions aligned when adding a field.
            val details =
                SubscriptionScribeDetails(
                    draftId,
                    undoTweetPeriod,
                    undoCount,
                    numberOfTweets,
                    isReply,
                    referringPage,
                    carouselItemTitle,
                    subscriptionErrorMessage,
                    endReason,
                    sessionDurationInSeconds,
                    subscriptionEnabled,
                    userHasTwitterBlueClaim,
                    appIconId
                )

            // When hasAnyField reports false, the log carries only its namespace and no details
            // item.
            if (details.hasAnyField()) {
                scribe.addScribeItem(details)
            }
            return scribe
        }

        /**
         * Leverage the AbstractLogHandler to handle routing of this client event log
         */
        fun logEvent(
            eventNamespace: EventName,
            draftId: Long? = null,
            undoPeriod: Int? = null,
            referringPage: String? = null,
            carouselItemTitle: String? = null,
            subscriptionErrorMessage: String? = null,
            endReason: String? = null,
            sessionDurationInSeconds: Int? = null,
            undoCount: Int? = null,
            numberOfTweets: Int? = null,
            isReply: Boolean? = null,
            subscriptionEnabled: Boolean? = null,
            userHasTwitterBlueClaim: Boolean? = null,
            appIconId: String? = null,
        ) {
            // Arguments go by position in createEvent's order, where undoPeriod fills
            // undoTweetPeriod. Neighbours of the same type, such as the Int? values, would still
            // compile if swapped.
            val scribe =
                createEvent(
                    eventNamespace,
                    draftId,
                    undoPeriod,
                    referringPage,
                    carouselItemTitle,
                    subscriptionErrorMessage,
                    endReason,
                    sessionDurationInSeconds,
                    undoCount,
                    numberOfTweets,
                    isReply,
                    subscriptionEnabled,
                    userHasTwitterBlueClaim,
                    appIconId
                )

            Analytics.log(scribe)
        }
    }
}

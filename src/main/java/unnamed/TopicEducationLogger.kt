/*
 * Sends a topic education client event for the current user, with "topic_education" as the first
 * name part, the action as the last part, and the three parts between set to null.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Logs client events for topic education.
 */
object TopicEducationLogger {
    private fun buildEvent(action: String): ClientEventLog =
        ClientEventLog(
            UserIdentifier.current,
            EventName.create(
                "topic_education",
                null,
                null,
                null,
                action
            )
        )

    fun logImpression() {
        Analytics.log(buildEvent("impression"))
    }
}

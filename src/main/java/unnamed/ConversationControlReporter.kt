/*
 * Builds and sends one analytics event whenever the reply policy of a tweet changes.
 * reportPolicyChange takes the injected association or a new one and marks deep-link origin. It
 * then wraps the old and new policy in an item and derives the action name from the new policy.
 * Finally it adds tweet details through ProfileLogHelper and passes the event to the reporter.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.twitter.util.user.UserIdentifier

class ConversationControlReporter(
    private val activity: FragmentActivity,
    private val scribeAssociation: ScribeAssociation2?,
    private val userEventReporter: Analytics,
    private val userIdentifier: UserIdentifier
) {

    fun reportPolicyChange(
        oldPolicy: String,
        newPolicy: String,
        tweet: Tweet2,
        isFromDeeplink: Boolean
    ) {
        // Falls back to a new, empty association when none was injected.
        val scribeExtras = scribeAssociation ?: ScribeAssociation2()
        if (isFromDeeplink) {
            scribeExtras.setComponent("deep_link")
        }
        val scribeItem = ScribeItem()
        scribeItem.conversationControlDetails = ConversationControlChangeDetails(oldPolicy, newPolicy)
        val event = ClientEventLog(userIdentifier,
            ClientEventLog.buildScribeAssociationEvent(
                scribeExtras,
                scribeExtras.getPage(),
                "conversation_control_picker",
                mapPolicyToScribeAction(newPolicy)
            )
        )
        event.setAssociation(scribeExtras)
        event.addItem(scribeItem)
        attachTweetScribe(
            event,
            tweet
        )
        userEventReporter.report(event)
    }

    /**
     * Maps the new policy to an action name. For example, "by_invitation" yields the mentioned
     * action, and any value not listed yields an empty string.
     */
    private fun mapPolicyToScribeAction(newPolicy: String): String {
        return when (newPolicy) {
            "community" -> "change_conversation_control_to_community"
            "by_invitation" -> "change_conversation_control_to_mentioned"
            "all" -> "change_conversation_control_to_everyone"
            else -> ""
        }
    }

    private fun attachTweetScribe(
        event: ClientEventLog,
        tweet: Tweet2
    ): ClientEventLog {
        return event.apply {
            ProfileLogHelper.addTweetDetails(
                this,
                activity,
                tweet,
                null
            )
        }
    }
}

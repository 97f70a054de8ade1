/*
 * Builds a not-interested button for topic notifications and handles its click. buildAction stores
 * the topic id in the intent extras under "topic_id". handleAction reads that same key back and
 * marks the topic not interested for the notification's owner, so both methods must use the same
 * key.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.twitter.util.user.UserIdentifier

/**
 * Handles taking the action for a topic notification.
 */
class TopicNotificationHandler(
    private val context: Context,
    private val topicsUserProvider: UserScopedLookup<TopicInterestManager>,
) : NotificationActionHandler {

    override fun buildAction(info: NotificationInfo, action: NotificationAction): NotificationButtons.Action {
        val extra = Bundle()
        // The same scribe item fills both scribe slots of the intent builder.
        val notificationAnalytics = NotificationScribeItem(
            emptyList(),
            "topic_not_interested"
        )
        // Without this extra, handleAction has no topic id and does nothing.
        extra.putString("topic_id", info.topicId)
        val dismissIntent = NotificationIntentBuilder(
            context,
            NotificationIntentActions.ACTION_CLICK,
            info
        )
        .setScribeItems(notificationAnalytics, notificationAnalytics)
        .setAction(
            ActionStringIds.NOT_INTERESTED,
            context.getString(R.string.topic_not_interested_action)
        )
        .setExtras(extra)
        .buildPendingIntent()
        // Fall back to the default action text when the notification action has none.
        var dismissText = action.title
        if (dismissText == null) {
            dismissText = context.getString(R.string.topic_not_interested_notification_action)
        }
        return NotificationButtons.Action(null, dismissText, dismissIntent);
    }

    override fun handleAction(
        context: Context,
        owner: UserIdentifier,
        extraBundle: Bundle,
        action: String?,
        intent: Intent?
    ) {
        val topicId = extraBundle.getString("topic_id")
        // A missing topic id is ignored; the marking call is subscribed with a no-op observer, so
        // nothing here reacts to its outcome.
        if (topicId != null) {
            val userStore = topicsUserProvider.get(owner)
            userStore.markTopicNotInterested(topicId).subscribe(NoOpObserver())
        }
    }
}

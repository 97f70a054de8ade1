/*
 * Builds the follow action for a topic notification and carries it out when tapped.
 * buildNotification stores the topic id under topic_id in a bundle attached to a pending intent
 * for the topic follow action. handleFollowAction reads that key back and calls updateTopicState
 * with true on the owner's TopicInterestManager, discarding the result through a no-op observer.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.twitter.util.user.UserIdentifier

class TopicFollowNotificationHandler(
    private val context: Context,
    private val topicsUserProvider: GraphFactory<TopicInterestManager>,
) : NotificationActionHandler {
    override fun handleFollowAction(
        context: Context,
        owner: UserIdentifier,
        bundle: Bundle,
        clientApplicationId: String?,
        pushPayload: Intent?
    ) {
        val topicId = bundle.getString("topic_id")
        // A bundle without topic_id, or with a null value under it, is ignored and nothing is
        // updated.
        if (topicId != null) {
            topicsUserProvider.get(owner).updateTopicState(topicId, true)
                .subscribe(NoOpObserver())
        }
    }

    override fun buildNotification(
        notificationInfo: NotificationInfo,
        notificationAction: NotificationAction
    ): NotificationActions.Action {
        val bundle = Bundle()
        val nativeTarget = NotificationTarget(emptyList(), "topic_follow")
        bundle.putString("topic_id", notificationInfo.topicId)
        val followIntent = NotificationIntentBuilder(context, NotifActions.TOPIC_FOLLOW_ACTION, notificationInfo)
            .setTargets(nativeTarget, nativeTarget)
            .setActionLabel(ColorAttrs.followIcon, context.getString(R.string.topic_follow_action_label))
            .setExtras(bundle)
            .buildPendingIntent()
        // Uses the action's own text when present, otherwise the default topic follow string
        // resource.
        val actionText = notificationAction.actionText
            ?: context.getString(R.string.topic_follow_notification_action)
        return NotificationActions.Action(
            null,
            actionText,
            followIntent
        )
    }
}

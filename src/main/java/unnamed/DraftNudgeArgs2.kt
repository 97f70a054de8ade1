/*
 * Carries a draft tweet, its author, a nudge id and a notification id across an Intent. toIntent
 * serializes both objects to byte arrays under fixed extra keys, and fromIntent reads the same
 * keys back. The two methods must keep matching keys and serializers. fromIntent returns null if
 * the nudge id, either byte array or either deserialization is missing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

class DraftNudgeArgs2(
    val draftTweet: MessageItem,
    val draftAuthor: TwitterUser,
    val nudgeId: String,
    val notificationId: Long
) : NavigationRequest {
    companion object {
        fun fromIntent(intent: Intent): DraftNudgeArgs2? {
            val nudgeId = intent.getStringExtra("extra_nudge_id") ?: return null
            // A missing notification id is not an error; it reads as 0L.
            val notificationId = intent.getLongExtra("extra_notification_id", 0L)

            val tweetBytes = intent.getByteArrayExtra("extra_draft_tweet") ?: return null
            // A null deserialization result aborts the whole parse rather than yielding partial
            // arguments.
            val draftTweet = ByteSerializer.deserialize(tweetBytes, MessageItem.SERIALIZER) ?: return null

            val authorBytes = intent.getByteArrayExtra("extra_draft_author") ?: return null
            val draftAuthor = ByteSerializer.deserialize(authorBytes, TwitterUser.SERIALIZER) ?: return null

            return DraftNudgeArgs2(draftTweet, draftAuthor, nudgeId, notificationId)
        }
    }

    override fun toIntent(context: Context, activityClass: Class<out Activity>?): Intent {
        val tweetBytes = ByteSerializer.serialize(draftTweet, MessageItem.SERIALIZER)
        val authorBytes = ByteSerializer.serialize(draftAuthor, TwitterUser.SERIALIZER)
        return Intent(context, activityClass)
            .putExtra("extra_draft_tweet", tweetBytes)
            .putExtra("extra_draft_author", authorBytes)
            .putExtra("extra_nudge_id", nudgeId)
            .putExtra("extra_notification_id", notificationId)
    }
}

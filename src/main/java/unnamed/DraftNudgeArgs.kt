/*
 * Packs a draft tweet, its author and a nudge id into an Intent for the given activity class.
 * Tweet and author are byte-serialized with their own SERIALIZERs and stored under
 * extra_draft_tweet and extra_draft_author, and the id goes in as a plain string.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

class DraftNudgeArgs(private val draftTweet: MessageItem, private val draftAuthor: TwitterUser, val nudgeId: String) : ActivityArgs {

    override fun toIntent(context: Context, activityClass: Class<out Activity>?): Intent {
        val serializedDraftTweet: ByteArray = ByteSerializer.toByteArray(draftTweet, MessageItem.SERIALIZER)
        val serializedDraftAuthor: ByteArray = ByteSerializer.toByteArray(draftAuthor, TwitterUser.SERIALIZER)
        return Intent(context, activityClass).putExtra("extra_draft_tweet", serializedDraftTweet).putExtra("extra_draft_author", serializedDraftAuthor).putExtra("extra_nudge_id", nudgeId)
    }

    companion object
}

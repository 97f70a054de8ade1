/*
 * Loads the messages of one draft. For a self-thread it reads that thread's drafts from the
 * database, builds a list from them and closes the result. Otherwise it wraps the single draft in
 * a one-element list. The empty result is null.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import java.io.IOException

class DraftTweetsLoader @JvmOverloads constructor(
    owner: UserIdentifier,
    private val draftId: Long,
    private val isSelfThread: Boolean,
    private val draftsDatabaseHelper: DraftDatabase = DraftDatabase.getInstance(owner)
) : ListenableMetrics<List<MessageItem>?>(owner) {

    override fun emptyResult(): List<MessageItem>? {
        return null
    }

    override fun loadResult(): List<MessageItem>? {
        return if (isSelfThread) {
            val draftTweets = draftsDatabaseHelper.getSelfThreadDrafts(draftId)
            // The list is built before the close below, so draftTweets is still open when it is
            // passed in.
            val list = ActionList.build(draftTweets)
            // Failures while closing are ignored.
            try {
                draftTweets?.close()
            } catch (e: IOException) {
            }
            list
        } else {
            listOf(draftsDatabaseHelper.getDraftById(draftId))
        }
    }
}

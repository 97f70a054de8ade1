package unnamed

import com.twitter.util.user.UserIdentifier

interface DraftNudgeRepository {

    /**
     * The nudge draft is delivered as an AsyncResult rather than returned directly.
     */
    fun fetchNudgeDraft(
        userIdentifier: UserIdentifier,
        draftTweet: MessageItem,
        wasNudgeShown: Boolean
    ): AsyncResult<MessageItem>

    fun deleteDrafts(owner: UserIdentifier, draftIds: List<Long>)
}

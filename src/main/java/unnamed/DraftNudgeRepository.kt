package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single

interface DraftNudgeRepository {

    /**
     * The nudge draft is delivered as a Single rather than returned directly.
     */
    fun fetchNudgeDraft(
        userIdentifier: UserIdentifier,
        draftTweet: MessageItem,
        wasNudgeShown: Boolean
    ): Single<MessageItem>

    fun deleteDrafts(owner: UserIdentifier, draftIds: List<Long>)
}

/*
 * Fetches a preemptive nudge for a reply by dispatching a request and mapping its outcome to a
 * display state.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class NudgeRepository {
    
    private fun extractNudge(it: CreatePreemptiveNudgeRequest): PreemptiveNudge {
        // A missing result falls back to PreemptiveNudge.NONE, so the Single emits a value rather
        // than null.
        return it.outcome.result?.displayState ?: PreemptiveNudge.NONE
    }

    fun fetchNudge(
        userIdentifier: UserIdentifier,
        inReplyToTweetId: String,
        conversationId: String,
        enableNudgeTesting: Boolean
    ): Single<PreemptiveNudge> {
        val request = CreatePreemptiveNudgeRequest(
            userIdentifier = userIdentifier,
            inReplyToTweetId = inReplyToTweetId,
            conversationId = conversationId,
            enableNudgeTesting = enableNudgeTesting
        )
        // subscribeOn places the subscription work on the io scheduler.
        return RequestDispatcher.getInstance().execute(request)
            .map { extractNudge(it) }
            .subscribeOn(Schedulers.io())
    }
}

/*
 * Dispatches nudge action and result requests through RequestDispatcher on the io scheduler
 * without waiting for a response. Impressions are accepted and dropped.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.schedulers.Schedulers

object NudgeLogger : NudgeImpressionRecorder {

    override fun recordImpression(
        userIdentifier: UserIdentifier,
        nudgeId: String,
        impressionSurface: PromptKind,
        source: String?,
        target: String?
    ) {
    }

    fun logAction(userIdentifier: UserIdentifier, nudgeId: String, nudgeActionType: RecordNudgeActionRequest.NudgeActionType) {
        // MoreInfo actions are never sent; every other action type becomes a
        // RecordNudgeActionRequest.
        if (nudgeActionType == RecordNudgeActionRequest.NudgeActionType.MoreInfo) {
            return
        }

        // Subscribing starts the request on an io thread. The subscription is not kept, so the
        // caller can neither cancel the request nor see its outcome.
        RequestDispatcher.getInstance().execute(
            RecordNudgeActionRequest(
                currentUserIdentifier = userIdentifier,
                nudgeId = nudgeId,
                nudgeActionType = nudgeActionType,
            )
        ).subscribeOn(Schedulers.io()).subscribe()
    }

    fun logResult(
        userIdentifier: UserIdentifier,
        nudgeId: String,
        nudgeResultType: NudgeResultRequest.NudgeResultType,
        createdTweetId: Long?
    ) {
        // createdTweetId is sent as its decimal string, so 42 becomes "42", and null stays null.
        RequestDispatcher.getInstance().execute(
            NudgeResultRequest(
                currentUserIdentifier = userIdentifier,
                nudgeId = nudgeId,
                nudgeResultType = nudgeResultType,
                createdTweetId = createdTweetId?.toString()
            )
        ).subscribeOn(Schedulers.io()).subscribe()
    }
}

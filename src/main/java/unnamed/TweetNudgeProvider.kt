/*
 * Requests a nudge for a reply draft and reduces the answer to optional NudgeData. fetchNudge
 * builds a CreateNudgeRequest and dispatches it through RequestDispatcher. The completed request's
 * response is handed to combineNudges, which merges the regular and the experimental nudge, each
 * only when it is of the potentially toxic type. The resulting chain is then passed to a0 with the
 * io scheduler.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

open class TweetNudgeProvider {
    private fun isPotentiallyToxic(nudge: TweetNudge): Boolean {
        return nudge.`type` === SensitiveContentType.POTENTIALLY_TOXIC_TWEET
    }

    /**
     * Returns null when neither nudge exists or neither is potentially toxic. For example, a
     * non-toxic nudge plus a toxic experimental one yields only experimentalNudgeId and that
     * nudge's language.
     */
    private fun combineNudges(nudge: TweetNudge?, experimentalNudge: TweetNudge?): NudgeData? {
        if (nudge == null && experimentalNudge == null) {
            return null
        }
        var nudgeData: NudgeData = NudgeData()
        if (nudge != null && isPotentiallyToxic(nudge)) {
            val nudgeId: String = nudge.nudgeId
            val tweetLanguage: String = nudge.tweetLanguage
            nudgeData = nudgeData.copy(nudgeId = nudgeId, tweetLanguage = tweetLanguage)
        }
        if (experimentalNudge != null && isPotentiallyToxic(experimentalNudge)) {
            val experimentalNudgeId: String = experimentalNudge.nudgeId
            val tweetLanguage2: String = experimentalNudge.tweetLanguage
            // When both qualify, the experimental nudge's language overwrites the one copied from
            // the regular nudge.
            nudgeData = nudgeData.copy(
                experimentalNudgeId = experimentalNudgeId,
                tweetLanguage = tweetLanguage2,
            )
        }
        return if (!nudgeData.isEmpty()) {
            nudgeData
        } else {
            null
        }
    }

    open fun fetchNudge(
        userIdentifier: UserIdentifier,
        tweetText: String,
        inReplyToTweetId: String,
        conversationId: String?,
        shouldForceNudge: Boolean,
    ): Single<wbr<NudgeData>> {
        // The type is always Reply and only the potentially toxic category is requested.
        val request = CreateNudgeRequest(
            owner = userIdentifier,
            text = tweetText,
            type = TweetType.Reply,
            inReplyToTweetId = inReplyToTweetId,
            conversationId = conversationId,
            options =
                NudgeOptions(
                    shouldForceNudge,
                    listOf(SensitiveContentType.POTENTIALLY_TOXIC_TWEET),
                ),
        )
        return RequestDispatcher.getInstance().execute(request).K(
            getApiResult@{ completedRequest: CreateNudgeRequest ->
                val nudgeResponse = completedRequest.response.data as NudgeResponse?
                combineNudges(
                    nudgeResponse?.nudge,
                    nudgeResponse?.experimentalNudge,
                )
                    ?.let {
                        // Non-null combined data goes through wbr.l; a null response or nothing to
                        // report falls through to wbr.b().
                        return@getApiResult wbr.l(it)
                    }
                wbr.b<NudgeData>()
            },
        ).a0(Schedulers.io())
    }
}

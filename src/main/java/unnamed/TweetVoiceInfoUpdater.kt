/*
 * Fetches the tweet being replied to and reads a space id from its visibility; getSpaceIdFromReply
 * hands that id to updateWhenSpaceIdPresent, which links the reply to the space through
 * updateTweetVoiceInfoRequestSource only when the id is non-empty. A failed fetch, a result that
 * is not a tweet, or a null anywhere along the parse chain gives an empty id and an immediate
 * NoValue.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier
import io.reactivex.Single

class TweetVoiceInfoUpdater(
    private val owner: UserIdentifier,
    private val context: Context,
    private val updateTweetVoiceInfoRequestSource: TweetSpaceRequestController,
    private val requestController: RequestDispatcher
) : TweetReplyRepository {

    private fun getSpaceIdFromReply(req: TweetDetailFetch) =
        req.getResult().let {
            var spaceId = ""
            if (it.isSuccessful && TypeCheckers.isTweetResult(it.response)) {
                spaceId =
                    TweetResultParser.parse(it.response)?.getStatusBuilder()?.build()?.visibility?.spaceId ?: ""
            }

            spaceId
        }

    private fun updateWhenSpaceIdPresent(
        tweetId: String,
        spaceId: String
    ): Single<NoValue> = when {
        // An empty id leaves nothing to link, so the chain finishes at once without sending a
        // request.
        spaceId.isEmpty() -> Single.just(NoValue)
        else -> replyToSpace(tweetId, spaceId)
    }

    override fun replyToTweet(tweetId: String, repliedTweetId: Long): Single<NoValue> {
        return requestController.execute(TweetDetailFetch(context, owner, repliedTweetId))
            .K(::getSpaceIdFromReply)
            .A { updateWhenSpaceIdPresent(tweetId, it) }
    }

    override fun replyToSpace(tweetId: String, spaceId: String): Single<NoValue> {
        return updateTweetVoiceInfoRequestSource.load(TweetSpaceRequestController.Companion.Args(tweetId, spaceId))
    }
}

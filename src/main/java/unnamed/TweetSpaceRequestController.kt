/*
 * Builds a request that updates a tweet's voice info with a space id on behalf of the owner. The
 * response is always the same constant, so callers get no data back.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TweetSpaceRequestController(
    private val owner: UserIdentifier
) : RequestOperation<TweetSpaceRequestController.Companion.Args, ConstantFunction, UpdateTweetVoiceInfoRequest>() {
    override fun buildRequest(args: Companion.Args): UpdateTweetVoiceInfoRequest {
        return UpdateTweetVoiceInfoRequest(owner, args.tweetId, args.spaceId)
    }

    override fun buildResponse(request: UpdateTweetVoiceInfoRequest): ConstantFunction {
        return ConstantFunction.INSTANCE
    }

    companion object {
        data class Args(
            val tweetId: String,
            val spaceId: String,
        )
    }
}

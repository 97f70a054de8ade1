/*
 * Runs a tweet reaction timeline request on the io scheduler. It builds the request from the owner
 * and tweet id in the args, then returns the response or throws.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class DetailRequest : RequestOperation<TweetReactionTimelineArgs, TweetReactionTimelineResponse, TweetReactionTimelineRequest>() {
    override val dispatcher: Scheduler = Schedulers.io()

    override fun createRequest(args: TweetReactionTimelineArgs): TweetReactionTimelineRequest {
        return TweetReactionTimelineRequest(args.owner, args.tweetId)
    }

    override fun extractResponse(request: TweetReactionTimelineRequest): TweetReactionTimelineResponse {
        val result = request.result
        val response = result.response
        // A missing response means the request failed, so the exception is built from the whole
        // result.
        if (response != null) {
            return response
        } else {
            throw HttpRequestResultException.fromResult(result)
        }
    }
}

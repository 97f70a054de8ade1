/*
 * Builds the create_downvote GraphQL call for a tweet. The superclass receives the status id and
 * true, and only tweet_id is sent as a variable.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

class CreateDownvoteMutation(
    context: Context,
    currentUserIdentifier: UserIdentifier,
    private val tweetId: Long,
    statusId: Long
) : ReplyVotingOperation(context, currentUserIdentifier, statusId, true) {
    override fun buildEndpointConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder()
            .operationName("create_downvote")
            .variable("tweet_id", tweetId)
            .build()
    }
}

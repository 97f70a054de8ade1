/*
 * Describes a GraphQL request, sent on behalf of the owning user, that removes one tweet from a
 * bookmark folder. buildConfig passes the operation name and both ids as variables, and resultSpec
 * expects no response value.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class DeleteBookmarkTweetOperation(
        owner: UserIdentifier,
        private val folderId: String,
        private val tweetId: String
) : UserHttpOperation<NoValue>(owner) {

    override fun buildConfig(): GraphQlEndpointConfig2 {
        val builder = GraphQlEndpointConfigBuilder()
                .setOperationName("bookmark_collection_tweet_delete")
                .addVariable("bookmark_collection_id", folderId)
                .addVariable("tweet_id", tweetId)

        return builder.build()
    }

    override fun resultSpec(): EndpointResultSpec<NoValue, EntityList> =
            AbstractResponseParser.createEmpty()

    companion object
}

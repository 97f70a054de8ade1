/*
 * Builds a GraphQL request, run on behalf of the owner user, that puts one tweet into one bookmark
 * folder, passing the folder id and tweet id as variables, with a response reader from
 * AbstractResponseParser.createEmpty().
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class BookmarkTweetPutRequest(owner: UserIdentifier, private val folderId: String, private val tweetId: String) : UserHttpOperation<ConstantFunction>(owner) {
    override fun buildRequestConfig(): GraphQlEndpointConfig2 {
        val builder = GraphQlEndpointConfigBuilder()
        return builder
            .setOperationName(OPERATION_NAME)
            .addVariable("bookmark_collection_id", folderId)
            .addVariable("tweet_id", tweetId)
            .build()
    }

    /**
     * Returns the createEmpty reader instead of a parser for this operation's own result fields.
     */
    override fun createResponseReader(): GraphQlEndpointConfig<ConstantFunction, EntityList> {
        return AbstractResponseParser.createEmpty()
    }

    companion object {
        private const val OPERATION_NAME = "bookmark_collection_tweet_put"
    }
}

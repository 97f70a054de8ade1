/*
 * Requests one page of bookmark collection folders through a GraphQL operation, optionally tied to
 * a tweet. buildRequestConfig sets the query variables, and buildSpec says where the slice sits in
 * the response and how to parse its folders.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class BookmarkCollectionsSliceRequest(
    owner: UserIdentifier,
    private val tweetId: String?,
    private val nextPage: Boolean,
    private val sliceInfo: SliceInfo?,
) : UserHttpOperation<Slice<out BookmarkFolder>>(
    owner
) {
    /**
     * Asks for 20 items. A cursor is sent only when nextPage is set and sliceInfo exists;
     * otherwise the first page is fetched. An empty tweetId is sent as null.
     */
    override fun buildRequestConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder()
            .operation("bookmark_collections_slices")
            .intVariable("count", 20)
            .variable("cursor",
                (if (nextPage && sliceInfo != null) sliceInfo.cursor else null))
            .variable("tweet_id",
                if (tweetId == null || tweetId.isEmpty()) null else tweetId)
            .build()
    }

    override fun buildSpec(): ResponseReader<Slice<BookmarkFolder>, EntityList> {
        val parsingPath = GraphQlParsingPath("viewer", "user", "bookmark_collections_slice")
        return GraphQlEndpoints.createSpec(
            SliceParser(
                BookmarkFolder::class.java
            ), parsingPath
        )
    }

    companion object
}

/*
 * Builds a GraphQL request for either the members or the recommended members of a trusted friends
 * list. fetchType picks both the operation name and the response slice that is parsed into
 * TwitterRequest.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TrustedFriendsMembersRequest(
    private val restId: Long,
    private val count: Int,
    private val nextPage: Boolean,
    private val fetchType: FetchType,
    private val sliceInfo: SliceInfo?,
    owner: UserIdentifier,
) : GraphQlRequest<JsonParser<TwitterRequest>>(owner) {
    sealed class FetchType {
        object Members : FetchType()
        object RecommendedMembers : FetchType()
    }

    override fun buildEndpointConfig(): GraphQlEndpointConfig {
        val operationName = when (fetchType) {
            FetchType.Members -> "trusted_friends_list_query_members_by_rest_id"
            FetchType.RecommendedMembers -> "trusted_friends_list_query_recommended_members_by_rest_id"
        }
        // The stored cursor is sent only when paging forward; a first page, or missing slice info,
        // sends a null cursor.
        val cursor = if (nextPage) sliceInfo?.cursor else null

        return GraphQlEndpointConfigBuilder()
            .setOperationName(operationName)
            .putLong("trustedFriendsListId", restId)
            .putInt("count", count)
            .putString("cursor", cursor)
            .build()
    }

    override fun buildFetchRequest(): EndpointResultSpec<JsonParser<TwitterRequest>, RequestError> {
        // Both paths share the list root and differ only in the slice field, matching the
        // operation chosen in buildEndpointConfig.
        val parsingPath = when (fetchType) {
            FetchType.Members -> GraphQlParsingPath("trusted_friends_list_by_rest_id", "members_slice")
            FetchType.RecommendedMembers -> GraphQlParsingPath(
                "trusted_friends_list_by_rest_id",
                "recommended_members_slice",
            )
        }
        return GraphQlEndpoints.fetch(ClassJsonParser(TwitterRequest::class.java), parsingPath)
    }

    companion object
}

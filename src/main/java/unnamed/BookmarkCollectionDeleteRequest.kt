/*
 * Describes a GraphQL request, on behalf of the given owner, that runs the operation
 * bookmark_collection_delete with the folder id sent as the bookmark_collection_id variable. It
 * expects no result value, only NoValue.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class BookmarkCollectionDeleteRequest(owner: UserIdentifier, private val folderId: String) :
    UserHttpOperation<NoValue>(owner) {

    override fun endpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("bookmark_collection_delete")
            .addVariable(COLLECTION_ID, folderId)
            .build()
    }

    override fun resultSpec(): GraphQlEndpointConfig<NoValue, EntityList> = GraphQlEndpointConfig.createEmpty()

    companion object {
        private const val COLLECTION_ID = "bookmark_collection_id"
    }
}

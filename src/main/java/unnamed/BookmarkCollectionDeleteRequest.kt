package unnamed

import com.twitter.util.user.UserIdentifier

class BookmarkCollectionDeleteRequest(owner: UserIdentifier, private val folderId: String) :
    UserHttpOperation<EmptyResult>(owner) {

    override fun endpointConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("bookmark_collection_delete")
            .addVariable(COLLECTION_ID, folderId)
            .build()
    }

    /**
     * Success carries no payload to parse.
     */
    override fun resultSpec(): HttpResponseReader<EmptyResult, ApiErrors> = JsonResponseReader.createEmpty()

    companion object {
        private const val COLLECTION_ID = "bookmark_collection_id"
    }
}

/*
 * Creates a named bookmark folder through the bookmark_collection_create GraphQL operation and
 * reads the reply as a BookmarkFolder, so the request config and response reader must name the
 * same operation.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * CreateBookmarkCollectionRequest is requesting create a new bookmark folder.
 */
class CreateBookmarkCollectionRequest(owner: UserIdentifier, name: String) :
    UserHttpOperation<BookmarkFolder>(owner) {

    private val folderName = name

    override fun createRequestConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("bookmark_collection_create")
            .addVariable(FOLDER_NAME, folderName)
            .build()
    }

    override fun createResponseReader(): GraphQlEndpointConfig<BookmarkFolder, EntityList> {
        return GraphQlEndpoints.create(
            BookmarkFolder::class.java,
            "bookmark_collection_create"
        )
    }

    companion object {
        /**
         * Variable key under which folderName is sent.
         */
        private const val FOLDER_NAME = "name"
    }
}

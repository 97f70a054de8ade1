/*
 * Builds a GraphQL query, run on behalf of the given user, that fetches a
 * CreatorApplicationStatus. The constructor tags the request with a fixed event namespace.
 * getEndpointConfig supplies the operation name, and getResponseParser reads the result from the
 * nested viewer, user_results, result path.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CreatorApplicationStatusQuery(userIdentifier: UserIdentifier) : UserHttpOperation<CreatorApplicationStatus>(userIdentifier) {
    init {
        // Runs during construction, so every request from this instance carries the namespace.
        requestConfig().setEventNamespace(ENDPOINT_KEY_PATH)
    }

    override fun getResponseParser(): GraphQlEndpointConfig<CreatorApplicationStatus, EntityList> {
        // The status object sits at viewer -> user_results -> result in the response
        return GraphQlEndpoints.fromPath(
            CreatorApplicationStatus::class.java,
            *arrayOf<String?>("viewer", "user_results", "result")
        )
    }

    override fun getEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("viewer_creator_application_status_query")
            .build()
    }

    companion object {
        private val APP: String = "app"
        private val TWITTER_SERVICE: String = "twitter_service"
        private val CREATOR_APPLICATION_STATUS: String = "creator_application_status"
        private val QUERY: String = "query"

        /**
         * Built once from the four segments and shared by all instances.
         */
        private val ENDPOINT_KEY_PATH: EventNamespace =
            EventNamespace.of(APP, TWITTER_SERVICE, CREATOR_APPLICATION_STATUS, QUERY)
    }
}

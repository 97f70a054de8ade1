/*
 * Builds the GraphQL request for the created_ticketed_spaces_slice operation. Its parser reads an
 * ItemListHolder from a nested path in the response. The constructor sets a metrics namespace
 * before the request is used.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * A GraphQL query to fetch the results of the CreatedTicketedSpacesSlice query.
 */
class CreatedTicketedSpacesSliceQuery internal constructor(
    userIdentifier: UserIdentifier
) : GraphQlRequest<ItemListHolder?>(userIdentifier) {
    init {
        getRequestMetrics().setNamespace(CACHE_KEY)
    }

    override fun createParser(): EndpointResultSpec<ItemListHolder, RequestError> {
        // Reads the result at viewer → user_results → result → created_ticketed_spaces_slice in
        // the response.
        return GraphQlEndpointConfigs.fromPath(
            ItemListHolder::class.java,
            "viewer",
            "user_results",
            "result",
            "created_ticketed_spaces_slice"
        )
    }

    override fun createEndpointConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("created_ticketed_spaces_slice")
            .build()
    }

    companion object {
        private const val APP_NAME = "app"
        private const val SERVICE_NAME = "twitter_service"
        private const val ENDPOINT_NAME = "created_ticketed_spaces_slice"
        private const val QUERY_KEY = "query"
        /**
         * Built once from the four constants above and shared by every instance's metrics.
         */
        private val CACHE_KEY: EventNamespace =
            EventNamespace.create(APP_NAME, SERVICE_NAME, ENDPOINT_NAME, QUERY_KEY)
    }
}

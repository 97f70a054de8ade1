/*
 * Configures a GraphQL request for the viewer's purchased audio space tickets. The operation name
 * and the last segment of the parsed result path both use TICKETS_SEGMENT. Init tags every request
 * with an event namespace built from the app, service, tickets and query segments.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class PurchasedAudioSpaceTicketsDataSource(userIdentifier: UserIdentifier) : GraphQlRequest<ItemHolder>(userIdentifier) {
    protected override fun createEndpointConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder()
            .setOperationName(TICKETS_SEGMENT)
            .build()
    }

    protected override fun createParser(): EndpointResultSpec<ItemHolder, GraphQlErrors> {
        // Reads the ItemHolder found under viewer, then user_results, then result, then the
        // tickets field of the response.
        return GraphQlEndpointConfigs.forPath(
            ItemHolder::class.java,
            "viewer", "user_results", "result", TICKETS_SEGMENT
        )
    }

    companion object {
        private val SERVICE_SEGMENT: String = "twitter_service"
        private val TICKETS_SEGMENT: String = "purchased_audio_space_tickets"
        private val APP_SEGMENT: String = "app"
        private val QUERY_SEGMENT: String = "query"
        private val CACHE_PATH: EventNamespace = EventNamespace.create(
            APP_SEGMENT,
            SERVICE_SEGMENT,
            TICKETS_SEGMENT,
            QUERY_SEGMENT
        )
    }

    init {
        requestConfig().setEventNamespace(CACHE_PATH)
    }
}

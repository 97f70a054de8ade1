/*
 * Requests an audio space by rest id from a GraphQL slice endpoint on behalf of a given user, and
 * parses the response into an ItemHolder. A single slice name ties together three things: the
 * event namespace added at construction, the endpoint config and the parser spec.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class SoldTicketsGraphQlRequest(
    userIdentifier: UserIdentifier,
    private val restId: String
) : UserHttpOperation<ItemHolder>(userIdentifier) {

    init {
        // Registers the event namespace during construction, so it is in place before any endpoint
        // is built.
        namespaces().add(SLICE_PATH)
    }

    override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .slice(SLICE_NAME)
            .param("rest_id", restId)
            .build()
    }

    override fun createParser(): GraphQlEndpointConfig<ItemHolder, GraphQlErrors> {
        return GraphQlEndpoints.endpointSpec(ItemHolder::class.java, "audio_space_by_rest_id", SLICE_NAME)
    }

    companion object {
        /**
         * Uses the const values declared below safely, because const vals are compile-time
         * constants inlined here rather than initialized in order. The parts go app, service,
         * slice, query.
         */
        private val SLICE_PATH =
            EventNamespace.of(APP_NAMESPACE, SERVICE_NAME, SLICE_NAME, QUERY_NAME)
        private const val APP_NAMESPACE = "app"
        private const val SERVICE_NAME = "twitter_service"
        private const val SLICE_NAME = "sold_tickets_slice"
        private const val QUERY_NAME = "query"
    }
}

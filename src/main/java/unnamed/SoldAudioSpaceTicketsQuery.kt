/*
 * GraphQL request for the sold_audio_space_tickets_slice operation, parsed into an ItemHolder.
 * Construction sets a scribe namespace built from four segments. The endpoint config names the
 * operation, and the parser reads the object found at viewer, user_results, result and then the
 * slice field.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class SoldAudioSpaceTicketsQuery(
    userIdentifier: UserIdentifier
) : GraphQlRequest<ItemHolder>(userIdentifier) {

    companion object {
        private const val APP_SEGMENT = "app"
        private const val SERVICE_SEGMENT = "twitter_service"
        private const val SLICE_SEGMENT = "sold_audio_space_tickets_slice"
        private const val QUERY_SEGMENT = "query"
        private val ENDPOINT_PATH =
            EventNamespace.create(
                APP_SEGMENT,
                SERVICE_SEGMENT,
                SLICE_SEGMENT,
                QUERY_SEGMENT
            )
    }

    init {
        // Set once per instance, during construction, after the superclass is initialised.
        getScribeOptions().setNamespace(ENDPOINT_PATH)
    }

    override fun createEndpointConfig(): GraphQlEndpointConfig =
        GraphQlEndpointConfigBuilder()
            .setOperationName(SLICE_SEGMENT)
            .build()

    /**
     * The slice name serves both as the operation name and as the final key of the response path.
     */
    override fun createResponseParser():
        EndpointResultSpec<ItemHolder, RequestError> =
        GraphQlEndpointConfigs
            .createParser(
                ItemHolder::class.java,
                arrayOf(
                    "viewer",
                    "user_results",
                    "result",
                    SLICE_SEGMENT
                )
            )
}

/*
 * Sends a GraphQL operation built from a user's creator application arguments and parses the reply
 * into an entity list. The constructor keeps the arguments and tags the request metrics with a
 * fixed four-part event namespace. buildConfig later turns each argument into a variable, and
 * createParser supplies the result parser.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * GraphQL query for the creator application status API
 */
class CreatorApplicationStatusRequest : UserHttpOperation<EntityList> {

    private val args: Args

    constructor(userIdentifier: UserIdentifier, args: Args) : super(userIdentifier) {
        this.args = args;

        requestMetrics()
                .setEventNamespace(NAMESPACES)
    }

    /**
     * The track is sent by its enum constant name. Each of the four optional lists goes through
     * addListVariable and is passed as null when the caller left it unset.
     */
    override fun buildConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
                .setOperationName("creator_application_put")
                .addVariable("track", args.track.name)
                .addVariable("purpose", args.purpose)
                .addListVariable("content_category", args.contentCategory)
                .addListVariable("content_creation_platform", args.contentCreationPlatform)
                .addListVariable("gender", args.gender)
                .addListVariable("ethnicity", args.ethnicity)
                .build();
    }

    override fun createParser(): EndpointResultSpec<EntityList, EntityList> {
        return GraphQlEndpoints.entityListParser();
    }

    companion object {
        private const val NAMESPACE_APP: String = "app"
        private const val NAMESPACE_TWITTER_SERVICE: String = "twitter_service"
        private const val NAMESPACE_CREATOR_APPLICATION_STATUS: String = "creator_application_status"
        private const val NAMESPACE_QUERY: String = "query"

        /**
         * There is one value for every request, since it lives in the companion object.
         */
        private val NAMESPACES: EventNamespace =
                EventNamespace.of(NAMESPACE_APP,
                        NAMESPACE_TWITTER_SERVICE,
                        NAMESPACE_CREATOR_APPLICATION_STATUS,
                        NAMESPACE_QUERY)
    }

    // Wrapper for the request's arguments.
    data class Args constructor(
            val contentCategory: List<String?>? = null,
            val contentCreationPlatform: List<String?>? = null,
            val gender: List<String?>? = null,
            val ethnicity: List<String?>? = null,
            val purpose: String,
            val track: PromotedFeature
    ) {
        /**
         * Construction throws IllegalArgumentException when purpose is empty or only whitespace,
         * such as " ".
         */
        init {
            require(purpose.isNotBlank()) { "purpose cannot be blank" }
        }
    }
}

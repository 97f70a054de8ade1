package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * [CreatorEligibilityQuery] retrieves the creator eligibility of the authenticated user,
 * read from `viewer.user_results.result` of the GraphQL response.
 *
 *
 * The class expects to receive an instance of the given [FollowingEligibility] type on successful retrieval and parsing of this query.
 *
 *
 * This class also expects an operation key for the backing GraphQL request.
 */
class CreatorEligibilityQuery<T : FollowingEligibility?>(
    userIdentifier: UserIdentifier,
    private val classType: Class<T>,
    private val operationKey: String
) : UserHttpOperation<T>(userIdentifier) {
    /**
     * Set once at construction, so every request from this operation uses the app,
     * twitter_service, creator_eligibility, query namespace.
     */
    init {
        getRequestMetadata().setEventNamespace(PATH)
    }

    /**
     * The caller's operation key chooses which GraphQL operation the request runs.
     */
    override fun buildEndpointConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder().setOperationKey(operationKey).build()
    }

    /**
     * Reads the object at viewer.user_results.result and parses it as classType.
     */
    override fun createResultParser(): ResultParser<T, EntityList> {
        return GraphQlEndpoints.createParser(
            classType,
            "viewer",
            "user_results",
            "result"
        )
    }

    companion object {
        private const val SCRIBE_PAGE = "app"
        private const val SCRIBE_SECTION = "twitter_service"
        private const val SCRIBE_COMPONENT = "creator_eligibility"
        private const val SCRIBE_ELEMENT = "query"
        private val PATH = EventNamespace.of(
            SCRIBE_PAGE,
            SCRIBE_SECTION,
            SCRIBE_COMPONENT,
            SCRIBE_ELEMENT
        )
    }
}

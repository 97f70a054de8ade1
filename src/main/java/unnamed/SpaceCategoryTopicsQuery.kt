/*
 * Builds a GraphQL request for the topics of one space category and reads the reply as
 * SpaceCategoryTopicsResponse for the given user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class SpaceCategoryTopicsQuery(
    private val categoryTopicId: String,
    userIdentifier: UserIdentifier
) : UserHttpOperation<SpaceCategoryTopicsResponse>(userIdentifier) {
    override fun buildEndpointConfig(): EndpointConfig {
        // The INITIAL_QUERY marker is sent as a null variable; any other id is passed unchanged.
        return GraphQlEndpointConfigBuilder().setOperation("audiospace_browse_space_topics_query")
            .addVariable("category_topic_id", if ("INITIAL_QUERY" == categoryTopicId) null else categoryTopicId)
            .build()
    }

    override fun buildResponseReader(): ResponseReader<SpaceCategoryTopicsResponse, ErrorResponse> {
        return GraphQlResponseReader.forClass(SpaceCategoryTopicsResponse::class.java)
    }

    companion object
}

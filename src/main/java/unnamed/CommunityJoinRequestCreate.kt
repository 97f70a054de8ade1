package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Responsible for executing a community join request operation.
 *
 * This operation is used to initiate a community join request
 */
class CommunityJoinRequestCreate public constructor(private val communityRestId: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()) : UserHttpOperation<JoinRequestEvent>(owner) {
    /**
     * The operation name here and the one given to the reader in buildRequestSpec must match; keep
     * the two strings in step when renaming.
     */
    override fun buildEndpointConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder().setOperationName("community_join_request_create")
            .addVariable("community_rest_id", communityRestId).build()
    }

    override fun buildRequestSpec(): HttpResponseReader<JoinRequestEvent, EntityList> {
        return GraphQlEndpoints.createReader(JoinRequestEvent::class.java, "community_join_request_create")
    }
}

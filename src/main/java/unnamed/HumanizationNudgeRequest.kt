/*
 * Builds a GraphQL request for the create_humanization_nudge operation on the owner's behalf,
 * sending the replied-to user's id as its only parameter. The reply is read as a
 * CreateHumanizationNudgeResponse through an endpoint spec that uses the same operation name.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class HumanizationNudgeRequest(owner: UserIdentifier, private val inReplyToUserId: Long) :
    UserHttpOperation<CreateHumanizationNudgeResponse>(owner) {

    override fun createRequestConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .operationName("create_humanization_nudge")
            .param("in_reply_to_user_id", inReplyToUserId)
            .build()
    }

    override fun createResponseType(): GraphQlEndpointConfig<CreateHumanizationNudgeResponse, EntityList> = GraphQlEndpoints.endpointSpec(CreateHumanizationNudgeResponse::class.java, "create_humanization_nudge")

    companion object
}

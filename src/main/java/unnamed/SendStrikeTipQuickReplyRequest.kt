/*
 * Describes a GraphQL call, made on behalf of one user, that sends an emote as a quick reply to a
 * tip. endpointSpec picks the endpoint, and createConfig names the operation and passes tip_id and
 * emote as its only variables.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class SendStrikeTipQuickReplyRequest(
    private val userIdentifier: UserIdentifier,
    private val tipId: String,
    private val emote: String
) : UserHttpOperation<ConstantFunction>(userIdentifier) {
    companion object {}

    override fun endpointSpec(): GraphQlEndpointConfig<ConstantFunction, EntityList> {
        return GraphQlEndpoints.endpoint()
    }

    override fun createConfig(): GraphQlEndpointConfig2 {
        val builder = GraphQlEndpointConfigBuilder()
            .setOperationName("send_strike_tip_quick_reply")
            .addVariable("tip_id", tipId)
            .addVariable("emote", emote)

        return builder.build()
    }
}

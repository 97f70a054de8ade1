/*
 * Sends the scheduled_space_subscriber_put GraphQL operation for one audio space on behalf of the
 * owner user; the space id is the only variable, and the spec comes from the shared endpoint.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ScheduledSpaceSubscriptionRequest(private val audioSpaceId: String, ownerId: UserIdentifier): UserHttpOperation<ConstantFunction>(ownerId) {
    override fun endpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
                .operationName("scheduled_space_subscriber_put")
                .addVariable("audio_space_id", audioSpaceId)
                .build()
    }

    override fun endpointSpec(): GraphQlEndpointConfig<ConstantFunction, EntityList> {
        return GraphQlEndpoints.scheduledSpaceSubscription()
    }
}

/*
 * Defines a GraphQL operation, run for the given user, that calls
 * scheduled_space_subscriber_delete with audio_space_id as its only variable and uses
 * GraphQlEndpoints.emptyResultSpec for the reply.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ScheduledSpaceSubscriberDeleteRequest(
    private val audioSpaceId: String,
    userIdentifier: UserIdentifier
) : UserHttpOperation<ConstantFunction>(userIdentifier) {

    override fun endpointConfig(): GraphQlEndpointConfig2 =
        GraphQlEndpointConfigBuilder()
            .setOperationName("scheduled_space_subscriber_delete")
            .addVariable("audio_space_id", audioSpaceId)
            .build()

    override fun resultSpec(): GraphQlEndpointConfig<ConstantFunction, EntityList> =
        GraphQlEndpoints.emptyResultSpec()
}

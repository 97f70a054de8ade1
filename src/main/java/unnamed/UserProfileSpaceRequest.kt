/*
 * GraphQL operation run on behalf of the owner for one user id. The config names the operation and
 * sends the id as the user_id variable, while the adapter is empty.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserProfileSpaceRequest(owner: UserIdentifier, private val userId: String) :
    UserHttpOperation<ConstantFunction>(owner) {
    protected override fun createAdapter(): GraphQlEndpointConfig<ConstantFunction, EntityList> {
        return GraphQlEndpointConfig.createEmpty()
    }

    protected override fun buildConfig(): GraphQlEndpointConfig2 {
        val configBuilder = GraphQlEndpointConfigBuilder()
            .operationName("user_with_profile_space_device_follow")
            .addVariable("user_id", userId)
        return configBuilder.build()
    }

    companion object
}

/*
 * Builds an unfollow GraphQL call for the given user id on behalf of the owner. The user id is its
 * only variable, and its result spec is created empty.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

internal class UserUnfollowRequest(
	owner: UserIdentifier,
	private val userId: String
) : UserHttpOperation<UnfollowResponse>(owner) {

	override fun endpointConfig(): GraphQlEndpointConfig2 {
		return GraphQlEndpointConfigBuilder()
			.operationName("user_with_profile_space_device_unfollow")
			.variable("user_id", userId)
			.build()
	}

	override fun endpointResultSpec(): GraphQlEndpointConfig<UnfollowResponse, EntityList> =
		GraphQlEndpointConfig.createEmpty()

	companion object
}

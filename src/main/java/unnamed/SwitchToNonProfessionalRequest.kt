/*
 * Sends a GraphQL mutation that switches the given user to non-professional, passing the user's
 * string id. The reply is read into UserSwitchResult under user_switch_to_non_professional_v2 and
 * user_result. isSwitched returns the base class's success check on the stored response.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/** A request to switch the given user to non professional. */
class SwitchToNonProfessionalRequest(
    private val userIdentifier: UserIdentifier
) : UserHttpOperation<UserSwitchResult>(userIdentifier) {

    override fun buildRequestConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("switch_to_non_professional")
            .putVariable("user_id", userIdentifier.stringId)
            .build()
    }

    override fun getResponseConfig(): GraphQlEndpointConfig<UserSwitchResult, EntityList> {
        return GraphQlEndpoints.create(
            UserSwitchResult::class.java,
            "user_switch_to_non_professional_v2",
            "user_result"
        )
    }

    fun isSwitched(): Boolean {
        return super.isSuccessful(response)
    }
}

/*
 * Sends a GraphQL mutation that stores one user's safety mode setting and records whether it
 * worked. buildRequest names the operation and adds the user id, the enabled flag and the
 * duration. The result callbacks then set succeeded.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class SafetyModeSettingsMutation(
    owner: UserIdentifier,
    val safetyModeSettings: SequencedValue
) : UserHttpOperation<ConstantFunction>(owner) {

    /**
     * Readable by callers, but written only by the callbacks below.
     */
    var succeeded = false
        private set

    override fun buildRequest(): GraphQlEndpointConfig2 {
        val builder = GraphQlEndpointConfigBuilder()

        builder.setOperationName("safety_mode_settings_put")
        builder.addParam("user_id", owner.stringId)
        builder.addParam("enabled", safetyModeSettings.isFlagged)
        // Duration is sent as the string form of the value's owner.
        builder.addParam("duration", safetyModeSettings.owner.toString())

        return builder.build()
    }

    override fun getEndpoint(): GraphQlEndpointConfig<ConstantFunction, EntityList> =
        GraphQlEndpoints.forClass(ConstantFunction::class.java)

    override fun onResult(result: ApiResponse<ConstantFunction, EntityList>) {
        // Every result clears the flag.
        succeeded = false
    }

    override fun onSuccess(result: ApiResponse<ConstantFunction, EntityList>) {
        // Success counts only when the response carries data.
        if (result.data != null) {
            succeeded = true
        }
    }

    companion object
}

/*
 * Sends the dm_client_education_flags_update GraphQL operation with the given flag type as its
 * flag_type variable, on behalf of the owner user. The owner defaults to the current user when the
 * request is built, and the response is parsed into no value.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class DmEducationFlagRequest(
    dmEducationFlagType: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<NoValue>(owner) {
    private val flagType: String

    init {
        flagType = dmEducationFlagType
    }

    override fun createEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("dm_client_education_flags_update")
            .addVariable("flag_type", flagType)
            .build()
    }

    override fun createParser(): GraphQlEndpointConfig<NoValue, EntityList> {
        return AbstractResponseParser.createEmpty()
    }

    companion object
}

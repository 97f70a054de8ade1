/*
 * Builds a GraphQL request for a user's editable profile modules. It sends the profile id and a
 * feature-flag value as variables, and reads the result from a nested path in the response.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class EditableProfileModulesQuery constructor(
    owner: UserIdentifier = UserIdentifier.getCurrent(),
    private val profileUserId: String
) : GraphQlRequest<EditableProfileModules>(owner) {

    override fun createEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("user_editable_profile_modules_query")
            .addVariable("rest_id", profileUserId)
            .addVariable("generic_config_enabled", ProfileModuleFlags.isGenericConfigEnabled())
            .build()
    }

    override fun createEndpointSpec(): EndpointResultSpec<EditableProfileModules, EntityList> {
        // Path to the modules object inside the response
        var adj: Array<out String> = arrayOf("user_result", "result", "editable_profilemodules")
        return GraphQlEndpoints.create(
            EditableProfileModules::class.java,
            *adj
        )
    }

    fun isComplete(): Boolean {
        // Passes the stored response to the parent's success check.
        return super.isSuccessful(getResponse())
    }
}

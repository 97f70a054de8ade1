/*
 * Sends the user_delete_about_module_and_venue GraphQL operation for one module id, on behalf of
 * the given user or the current one by default. It parses the response into
 * DeleteAboutModuleResult and tells callers whether the stored result counts as a success.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class DeleteAboutModuleRequest constructor(
    owner: UserIdentifier = UserIdentifier.Companion.getCurrent(),
    private val moduleId: String,
) : UserHttpOperation<DeleteAboutModuleResult>(owner) {

    /**
     * The module id is the only variable, sent under the key the operation reads.
     */
    protected override fun createEndpointConfig(): GraphQlEndpointConfig2 {
        return GraphQlEndpointConfigBuilder()
            .setOperationName("user_delete_about_module_and_venue")
            .addVariable(
                "module_id",
                moduleId
            )
            .build()
    }

    /**
     * Parses the response as DeleteAboutModuleResult, passing the same operation name used in the
     * request.
     */
    protected override fun createResponseReader(): GraphQlEndpointConfig<DeleteAboutModuleResult, EntityList> {
        return GraphQlEndpoints.create(
            DeleteAboutModuleResult::class.java, *arrayOf("user_delete_about_module_and_venue")
        )
    }

    /**
     * Delegates to isSuccessful with whatever result the operation currently holds.
     */
    fun succeeded(): Boolean {
        return isSuccessful(result)
    }
}

/*
 * Describes a GraphQL call that sets whether a user's professional category is shown, sending the
 * user's string id and the flag.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

public class UserProfessionalCategoryRequest(
    private val userIdentifier: UserIdentifier,
    private val displayCategory: Boolean
) :
    GraphQlRequest<TwitterRequest?>(userIdentifier) {

    override fun endpointConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder()
            .operation("user_update_professional_category_display")
            .param("user_id", userIdentifier.stringId)
            .param("display_category", displayCategory)
            .build()
    }

    /**
     * The operation name must match endpointConfig; the payload is read from the "user_result"
     * field.
     */
    override fun resultSpec(): EndpointResultSpec<TwitterRequest?, RequestError> {
        return GraphQlEndpointConfigs.create(
            TwitterRequest::class.java, "user_update_professional_category_display", "user_result"
        )
    }

    /**
     * Only inspects the base request's current result.
     */
    public fun execute(): Boolean {
        return isSuccessful(currentResult())
    }
}

/*
 * GraphQL HTTP operation, run as a given user (the current user by default). It sends venue data,
 * an SMS and call config and a visibility flag to the user_create_about_module_from_venue
 * operation, and parses the response as a CreateAboutModuleResult.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class VenueAboutModuleRequest(
    owner: UserIdentifier = UserIdentifier.getCurrent(),
    private val venueData: BusinessVenueInput,
    private val config: AboutProfileSmsCallConfig,
    private val visibleOnCreation: Boolean
) : UserHttpOperation<CreateAboutModuleResult>(owner) {

    override fun createEndpointConfig(): GraphQlEndpointConfig<CreateAboutModuleResult, ApiErrors> =
        GraphQlEndpoints.create(CreateAboutModuleResult::class.java, USER_CREATE_ABOUT_MODULE_FROM_VENUE)

    /**
     * The operation name is reused from the endpoint config so that request and endpoint refer to
     * the same operation.
     */
    override fun createRequestConfig(): RequestConfig = GraphQlEndpointConfigBuilder()
        .setOperationName(USER_CREATE_ABOUT_MODULE_FROM_VENUE)
        .addVariable(VENUE_DATA, venueData)
        .addVariable(CONFIG, config)
        .addVariable(VISIBLE_ON_CREATION, visibleOnCreation)
        .build()

    /**
     * True when isSuccessful accepts the current result; visibleOnCreation is not consulted.
     */
    val isVisible: Boolean
        get() = super.isSuccessful(getResult())

    private companion object {
        const val USER_CREATE_ABOUT_MODULE_FROM_VENUE = "user_create_about_module_from_venue"
        const val VENUE_DATA = "venue_data"
        const val CONFIG = "config"
        const val VISIBLE_ON_CREATION = "visible_on_creation"
    }
}

/*
 * Sends a GraphQL request that turns the user's tip jar on or off and tags it with a settings
 * event namespace. The config carries the user's string id and the flag; the spec uses default
 * endpoint handling.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * A task to update the user's TipJar settings.
 */
class UserTipJarUpdateTask(
    private val userIdentifier: UserIdentifier,
    private val isEnabled: Boolean
) : UserHttpOperation<EntityList>(userIdentifier) {

    /**
     * Runs on construction, so every task instance carries the namespace.
     */
    init {
        components().add(SETTINGS_SCOPES)
    }

    override fun createConfig(): GraphQlEndpointConfig {
        return GraphQlEndpointConfigBuilder().operation("tipjar_update_enabled")
            .param("user_id", userIdentifier.stringId)
            .param("is_enabled", isEnabled)
            .build()
    }

    override fun createSpec(): GraphQlEndpointSpec<EntityList, ErrorResponse> {
        return GraphQlEndpoints.defaults()
    }

    companion object {

        private const val APP_SCOPE = "app"
        private const val SERVICE_SCOPE = "twitter_service"
        private const val SETTINGS_KEY = "user_tipjar_settings"
        private const val UPDATE_ENABLED_KEY = "update_enabled"

        /**
         * Built from the four constants in order: app, service, settings, update.
         */
        private val SETTINGS_SCOPES: ClientEventLog.EventNamespace =
            ClientEventLog.EventNamespace.of(
                APP_SCOPE, SERVICE_SCOPE, SETTINGS_KEY, UPDATE_ENABLED_KEY
            )
    }
}

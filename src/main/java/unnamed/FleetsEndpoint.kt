/*
 * Base request for Fleets calls: subclasses supply the HTTP method, path, result class and extra
 * request settings, and the base merges them into one endpoint config. Each instance holds a
 * session id, taken from SessionIdProvider for the owner unless one is passed, and
 * buildEndpointConfig always sends it as a header. Responses are read by a FleetsResponseReader
 * typed by resultClass.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Base class for Fleets endpoints.
 *
 * It adds the session header and, when requested, the environment header.
 */
internal abstract class FleetsEndpoint<OBJECT> constructor(
    owner: UserIdentifier,
    cacheMode: Int = 0,
    private val sessionId: Long = SessionIdProvider.getSessionId(owner)
) : ApiRequest<OBJECT, EntityList>(owner, cacheMode) {

    abstract val httpMethod: HttpMethod.CallBuilder

    abstract val endpointPath: String

    abstract fun configureRequest(builder: FleetsHttpEndpointConfig): FleetsHttpEndpointConfig

    abstract val resultClass: Class<OBJECT>

    init {
        configure()
        addCallback(FleetsRequestCallback())
    }

    override fun buildEndpointConfig(): GraphQlEndpointConfig2 {
        val builder = configureRequest(FleetsHttpEndpointConfig())
            .setHttpMethod(httpMethod)
            .setPath(endpointPath)
            .addHeader("X-Twitter-Fleets-Session-Id", sessionId.toString())

        // Select the dev or canary Fleets environment when requested.
        if (ConfigProvider7.get().isDebugBuild()) {
            // The dev flag is checked first, so when both debug flags are set only the dev
            // environment header is added.
            if (Preferences.getDefault().getBoolean("debug_fleets_dev_server", false)) {
                builder.addHeader("Fleets-Environment", "dev")
            } else if (Preferences.getDefault().getBoolean("debug_fleets_canary_server", false)) {
                builder.addHeader("Fleets-Environment", "canary")
            }
        }

        return builder.build()
    }

    override fun createResponseReader(): GraphQlEndpointConfig<OBJECT, EntityList> {
        return FleetsResponseReader(resultClass)
    }

}

/*
 * Defines a GET call to the fleetline endpoint whose response is read as FleetsTimelineResponse,
 * and the request always asks the server to exclude user data.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class FleetlineRequest(owner: UserIdentifier, private val refresh: Boolean) :
    FleetsEndpoint<FleetsTimelineResponse>(owner, 1) {

    override val httpMethod: HttpMethod.CallBuilder get() = HttpMethod.CallBuilder.GET

    override val endpointPath: String get() = ENDPOINT_PATH

    override val resultClass: Class<FleetsTimelineResponse> get() = FleetsTimelineResponse::class.java

    override fun RequestParamsBuilder.configureRequest(): RequestParamsBuilder {
        addParam("exclude_user_data", true)
        // When refresh is false, the parameter is left out rather than sent as false.
        if (refresh) {
            addParam("refresh", true)
        }
        return this
    }

    companion object {
        private const val ENDPOINT_PATH = "fleets/v1/fleetline"
    }
}

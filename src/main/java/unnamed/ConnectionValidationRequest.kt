/*
 * Tags a hosted HTTP request as a traffic connection validation, and passes empty, zero and false
 * to the base for its remaining arguments.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Request marked as a traffic connection validation.
 */
class ConnectionValidationRequest constructor(
    callback: Callback4<HostedHttpRequest>,
    owner: UserIdentifier,
    hostnameAndPath: String
) : HostedHttpRequest(callback, owner, hostnameAndPath, "", 0, false) {
    init {
        requestBuilder().requestType(RequestType.TRAFFIC_CONNECTION_VALIDATION)
    }
}

/*
 * Creates a hosted HTTP request for one hostname and path, with the remaining base arguments
 * fixed.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class HostnameAndPathRequest(
        callback: Callback4<HostedHttpRequest>,
        owner: UserIdentifier,
        hostnameAndPath: String,
) : HostedHttpRequest(callback, owner, hostnameAndPath, "", 1, true)

/*
 * Runs a batch of requests over the given URLs as a logged-out user. It stops at the first request
 * that succeeded at the transport level and also reports success in its parsed result, and keeps
 * that request so callers can read it after completion.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CompletedRequestOperation(
        onCompleteNotification: Callback4<CompletedRequestOperation>,
        httpRequestController: RequestDispatcher,
        urls: Collection<String>,
        operationType: RequestType,
        builder: HostPathRequestFactory) : BatchRequestOperation(onCompleteNotification, UserIdentifier.LOGGED_OUT, httpRequestController, urls, operationType, builder, false) {
    private var lastCompletedRequest: HostedHttpRequest? = null
    /**
     * Returns true only when all three checks pass. A null or failed request leaves the stored
     * request unchanged, so getLastCompletedRequest stays null until some request succeeds.
     */
    override fun isFinalRequest(lastCompletedRequest: HostedHttpRequest?): Boolean {
        return if (lastCompletedRequest != null &&
                lastCompletedRequest.isSuccessful() &&
                lastCompletedRequest.getResult().success) {
            this.lastCompletedRequest = lastCompletedRequest
            true
        } else {
            false
        }
    }

    fun getLastCompletedRequest(): HostedHttpRequest? {
        return lastCompletedRequest
    }
}

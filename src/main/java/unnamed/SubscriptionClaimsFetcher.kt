/*
 * Fetches the viewer's subscription claims. buildRequest creates a ViewerClaimsRequest, and a
 * per-user feature switch decides whether it carries the identifier captured at construction.
 * processResponse returns the response object on success. Otherwise handleFailure reports an
 * error, then throws or returns an empty response depending on an all-users switch.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException
import com.twitter.util.user.UserIdentifier

class SubscriptionClaimsFetcher(
    private val errorReporter: ErrorReporter
) : RequestOperation<ConstantFunction, SubscriptionsResponse, ViewerClaimsRequest>() {

    /**
     * Read once at construction, so a later change of current user is not seen unless the
     * per-request switch is on.
     */
    private val userIdentifier: UserIdentifier = UserIdentifier.getCurrent()

    fun createClaimsRequest(): ViewerClaimsRequest {
        return if (FeatureSwitches.forCurrentUser().isEnabled(
                "subscriptions_get_current_user_identifier_on_every_request_enabled"
            )
        ) {
            // The request resolves the current user identifier itself
            ViewerClaimsRequest()
        } else {
            // Uses the user identifier captured at construction time
            ViewerClaimsRequest(this.userIdentifier)
        }
    }

    fun handleFailure(
        result: RequestResult<SubscriptionsResponse, EntityList>
    ): SubscriptionsResponse {
        errorReporter.report(Error("Subscriptions: Failed to retrieve subscriptions"))

        // The default is true, so it throws unless the switch is explicitly turned off.
        if (FeatureSwitches.forAllUsers().getBoolean(
                "subscriptions_blue_subscription_claims_fetch_throw_enabled",
                true
            )
        ) {
            throw HttpRequestResultException.fromResult(result)
        }

        // Fall back to an empty response instead of throwing
        return SubscriptionsResponse(
            emptyList()
        )
    }

    protected override fun buildRequest(
        noValue: ConstantFunction
    ): ViewerClaimsRequest {
        return createClaimsRequest()
    }

    protected override fun processResponse(
        request: ViewerClaimsRequest
    ): SubscriptionsResponse {

        val response: RequestResult<SubscriptionsResponse, EntityList> = request.result

        // A successful result with a null response object still goes to the failure path.
        if (response.isSuccessful) {
            val responseObject = response.responseObject
            if (responseObject != null) {
                return responseObject
            }
        }
        return handleFailure(response)
    }
}

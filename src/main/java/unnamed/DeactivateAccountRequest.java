/*
 * POST request that deactivates the given user's account, sending the current password and an
 * optional timespan. On result it stores the response's error ids in its bundle.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class DeactivateAccountRequest extends UserHttpOperation<NamedValue2> {
    private final String password;
    private final String deactivatedTimespan;

    public DeactivateAccountRequest(UserIdentifier identifier, String password, String deactivatedTimespan) {
        super(identifier);
        // The request layer retries no call, so a failed deactivation does not resend the password.
        this.password = password;
        this.deactivatedTimespan = deactivatedTimespan;
    }

    @Override
    protected GraphQlEndpointConfig2 buildHttpRequest() {
        GraphQlEndpointConfig2.Builder builder = new HttpEndpointBuilder()
                .method(((HttpMethod.CallBuilder) null).POST)
                .path("/1.1/account/deactivate.json")
                .param("current_password", this.password)
                .param("send_error_codes", "true");
        // The timespan parameter is added only when StringUtilsKt.isNotEmpty accepts it; otherwise
        // it is left out of the request entirely.
        if (StringUtilsKt.isNotEmpty(this.deactivatedTimespan)) {
            builder.param("deactivated_timespan", this.deactivatedTimespan);
        }
        return builder.build();
    }

    @Override
    protected GraphQlEndpointConfig<NamedValue2, EntityList> getResultType() {
        // The response body is parsed as NamedValue2.
        return AbstractResponseParser.forClass(NamedValue2.class);
    }

    @Override
    protected void onResult(ApiResponse<NamedValue2, EntityList> response) {
        // Error ids, converted by EntityList.toIds, are stored under custom_errors in the response
        // bundle for callers to read.
        response.bundle.putIntArray("custom_errors", EntityList.toIds(response.errors));
    }
}

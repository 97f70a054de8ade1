/*
 * Fetches two-factor authentication settings for a user with a GET request to a per-user
 * account-security path and parses the body as TwoFactorAuthSettings. onResult keeps the error
 * payload as id codes, and onSuccess stores the parsed settings. getSettings returns null until
 * onSuccess has run.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class TwoFactorAuthSettingsRequest extends UserHttpOperation<TwoFactorAuthSettings> {
    private final String userId;
    private int[] codes;
    private TwoFactorAuthSettings settings;

    public TwoFactorAuthSettingsRequest(UserIdentifier owner) {
        super(owner);
        // The owner's numeric id is turned into text once, here, for use in the request path.
        userId = String.valueOf(owner.getId());
    }

    @Override
    protected GraphQlEndpointConfig2 createRequest() {
        // The user id is placed in the middle of the path, so each request is scoped to the owner
        // given at construction.
        return new HttpEndpointBuilder()
                .setMethod(HttpRequest.Method.GET)
                .setPath("/1.1/strato/column/User/" + userId + "/account-security/twoFactorAuthSettings")
                .build();
    }

    @Override
    protected GraphQlEndpointConfig<TwoFactorAuthSettings, EntityList> getParser() {
        return ResponseParsers.forClass(TwoFactorAuthSettings.class);
    }

    @Override
    protected void onResult(ApiResponse<TwoFactorAuthSettings, EntityList> response) {
        // Converts the response's error payload into an int array of ids and keeps it in codes.
        codes = EntityList.toIds(response.error);
    }

    @Override
    protected void onSuccess(ApiResponse<TwoFactorAuthSettings, EntityList> response) {
        settings = response.result;
    }

    public TwoFactorAuthSettings getSettings() {
        return settings;
    }
}

/*
 * Requests the account's TOTP code with a GET; on success it keeps the parsed response and saves
 * its code for the user through TotpCodeStore.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class TotpCodeRequest extends UserHttpOperation<TotpCodeResponse> {
    private final UserIdentifier userIdentifier;

    private TotpCodeResponse response;
    private int[] codes;

    public TotpCodeRequest(final UserIdentifier userIdentifier) {
        super(userIdentifier);
        this.userIdentifier = userIdentifier;
    }

    @Override
    protected HttpRequestConfig buildRequest() {
        return new HttpEndpointBuilder()
                .setPath("/1.1/account/totp_code.json")
                .setMethod(HttpMethod.CallBuilder.GET)
                .build();
    }

    @Override
    protected EndpointResultSpec<TotpCodeResponse, EntityList> responseType() {
        return ResponseParsers.forClass(TotpCodeResponse.class);
    }

    @Override
    protected void onResult(final ApiResponse<TotpCodeResponse, EntityList> result) {
        // Stores the ids derived from the result's error list.
        codes = EntityList.toIds(result.errors);
    }

    @Override
    protected void onSuccess(final ApiResponse<TotpCodeResponse, EntityList> result) {
        // The response is stored before saving, so getResponse reflects it even if saving throws.
        response = result.data;
        TotpCodeStore.save(userIdentifier, response.getCode());
    }

    /**
     * Null until onSuccess has run for this request.
     */
    public TotpCodeResponse getResponse() {
        return response;
    }
}

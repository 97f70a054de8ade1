/*
 * Sends a POST to the two-factor opt-in endpoint for a user, with a flow parameter picked by one
 * of three factory methods. getValue exposes the given value. The response body is read with an
 * empty reader, and onResult keeps only ids taken from the result's error, which getIds returns.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class TwoFactorAuthRequest extends UserHttpOperation<ConstantFunction> implements ValueSource {
    private final String flow;
    private String value;
    /**
     * Null until onResult runs, so getIds returns null before the request completes.
     */
    private int[] ids;


    private TwoFactorAuthRequest(UserIdentifier owner, String flow, String value) {
        super(owner);
        this.flow = flow;
        this.value = value;
    }

    public static TwoFactorAuthRequest forSms(UserIdentifier owner, String value) {
        return new TwoFactorAuthRequest(owner, "two_factor_auth_sms", value);
    }

    public static TwoFactorAuthRequest forTotp(UserIdentifier owner, String value) {
        return new TwoFactorAuthRequest(owner, "two_factor_auth_totp", value);
    }

    public static TwoFactorAuthRequest forTwoFactor(UserIdentifier owner, String value) {
        return new TwoFactorAuthRequest(owner, "two_factor", value);
    }

    @Override
    protected GraphQlEndpointConfig2 createRequest() {
        // Only the flow is sent as a parameter. The stored value is not added to the request here.
        return ((HttpEndpointBuilder) new HttpEndpointBuilder().setPath("/1.1/bouncer/opt_in.json").setMethod(HttpMethod.CallBuilder.POST)).addParam("flow", this.flow).build();
    }

    @Override
    protected GraphQlEndpointConfig<ConstantFunction, EntityList> createResponseReader() {
        return ResponseReaders.emptyReader();
    }

    @Override
    protected void onResult(ApiResponse<ConstantFunction, EntityList> result) {
        // The ids come from result.error, so a call that succeeds with no error data leaves
        // whatever EntityList.toIds returns for that error.
        this.ids = EntityList.toIds(result.error);
    }

    public int[] getIds()
    {
        return this.ids;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}

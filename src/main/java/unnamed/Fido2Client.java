/*
 * A Google API client for FIDO2. A static Api named "Fido.FIDO2_API" is built once from a
 * Fido2ClientBuilder and a new client key. The constructor binds it to an activity with no options
 * and a Play Services exception mapper.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class Fido2Client extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Api<Api.ApiOptions.NoOptions> FIDO2_API;

    static {
        Api.ClientKey clientKey =
                new Api.ClientKey<>();
        FIDO2_API =
                new Api<>(
                        "Fido.FIDO2_API", new Fido2ClientBuilder(), clientKey);
    }

    @Deprecated
    public Fido2Client(Activity activity) {
        super(activity, FIDO2_API, Api.ApiOptions.NO_OPTIONS, new PlayServicesExceptionMapper());
    }
}

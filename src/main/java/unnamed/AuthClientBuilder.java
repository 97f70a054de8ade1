/*
 * Builds the authentication API client for the Google API client framework: buildClient returns a
 * new AuthClient wired to the caller's context, looper, settings and connection callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class AuthClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        AuthOptions authOptions = (AuthOptions) obj;
        // Client options are derived from clientSettings by AuthClient.createClientOptions.
        return new AuthClient(context, looper, true, clientSettings, AuthClient.createClientOptions(clientSettings), connectionCallbacks, connectionFailedListener);
    }
}

/*
 * Builds the client for a Google Play services Api. buildClient casts the untyped options to
 * ClientOptions and passes them, with the context, looper, settings and both connection callbacks,
 * into a new ServiceClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class ApiClientFactory extends Api.AbstractClientBuilder
{
    @Override
    public final Api.Client buildClient(final Context context, final Looper looper, final ClientConfiguration settings, final Object options, final GoogleApiClient.ConnectionCallbacks connectionCallbacks, final GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The cast throws ClassCastException if the Api was set up with options of any other type.
        final ClientOptions clientOptions = (ClientOptions) options;
        return new ServiceClient(context, looper, settings, clientOptions, connectionCallbacks, connectionFailedListener);
    }
}

/*
 * Client builder used by Play services to create an Api.Client; buildClient casts apiOptions to
 * ClientOptions, so options of any other type raise ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class GmsClientFactory extends Api.AbstractClientBuilder {
	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object apiOptions, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
		ClientOptions options = (ClientOptions)apiOptions;
		int value = ClientConstants.API_LEVEL;
		throw null;
	}
}

/*
 * Creates the Play services client: c passes the context, looper, client settings and both
 * callbacks into a new PlayServicesApiClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class GmsClientBuilder extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.f c(Context context,
                     Looper looper,
                     yo5 clientSettings,
                     Object options,
                     ConnectionListener connectionListener,
                     ContentCallback failureCallback) {
        // options is cast to ClientOptions, so any other type throws ClassCastException here.
        return new PlayServicesApiClient(context, looper, clientSettings, (ClientOptions) options, connectionListener, failureCallback);
    }
}
